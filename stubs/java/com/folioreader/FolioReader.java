// Stand-in for the FolioReader epub library (com.folioreader.FolioReader): keeps the settings the
// app gives it and opens ReaderActivity; it does not render epub content.
package com.folioreader;

import android.content.Context;
import android.content.Intent;

import com.folioreader.util.OnHighlightListener;
import com.folioreader.util.ReadLocatorListener;

/**
 * Process-wide entry point of the reader. {@link #openBook(String)} starts {@link ReaderActivity}
 * from the application context with the path and the bookmark state set by
 * {@link #setIsBookmark(boolean)}. The port number and the highlight listener are only kept.
 */
public class FolioReader {
    private static FolioReader instance;

    private int portNumber;
    private boolean isBookmark;
    private OnHighlightListener onHighlightListener;
    private ReadLocatorListener readLocatorListener;

    private FolioReader() {
    }

    public static synchronized FolioReader get() {
        if (instance == null) {
            instance = new FolioReader();
        }
        return instance;
    }

    public void setPortNumber(int portNumber) {
        this.portNumber = portNumber;
    }

    public FolioReader setOnHighlightListener(OnHighlightListener listener) {
        this.onHighlightListener = listener;
        return this;
    }

    public FolioReader setReadLocatorListener(ReadLocatorListener listener) {
        this.readLocatorListener = listener;
        return this;
    }

    public void setIsBookmark(boolean isBookmark) {
        this.isBookmark = isBookmark;
    }

    /**
     * Opens the reader screen for a file path or a {@code file:///android_asset/...} path.
     */
    public void openBook(String path) {
        Context context = applicationContext();
        Intent intent = new Intent(context, ReaderActivity.class);
        intent.putExtra(ReaderActivity.EXTRA_BOOK_PATH, path);
        intent.putExtra(ReaderActivity.EXTRA_IS_BOOKMARK, isBookmark);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    ReadLocatorListener getReadLocatorListener() {
        return readLocatorListener;
    }

    /**
     * The running application, found without referring to any app class.
     */
    private static Context applicationContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app == null) {
                throw new IllegalStateException("No application is running");
            }
            return (Context) app;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot reach the application context", e);
        }
    }
}
