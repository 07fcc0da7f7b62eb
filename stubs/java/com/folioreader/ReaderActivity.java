// Stand-in for the FolioReader epub library: its reader screen. Shows which book was opened and a
// bookmark toggle; it does not render epub content.
package com.folioreader;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.folioreader.model.locators.ReadLocator;
import com.folioreader.util.ReadLocatorListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reader screen started by {@link FolioReader#openBook(String)}. Built in code (no resources).
 * Views carry tags so they can be found: "folio_title" (file name), "folio_path" (the path),
 * "folio_error" ("Book not found: path", visible only when the book cannot be opened) and
 * "folio_bookmark" (the Bookmark / Bookmarked button).
 * Pressing the button asks the app to save or remove the bookmark by local broadcast; the state
 * changes only when the app answers with SEND_RESULTED_SAVE_CHAPTER_INDEX. When the screen is
 * closed for good, the registered ReadLocatorListener receives the last position.
 */
public class ReaderActivity extends Activity {
    static final String EXTRA_BOOK_PATH = "com.folioreader.extra.BOOK_PATH";
    static final String EXTRA_IS_BOOKMARK = "com.folioreader.extra.IS_BOOKMARK";

    private static final String ASSET_PREFIX = "file:///android_asset/";
    private static final String FILE_PREFIX = "file://";
    private static final String ACTION_SAVE = "com.example.action.ActionBroadcast.SEND_SAVE_CHAPTER_INDEX";
    private static final String ACTION_REMOVE = "com.example.action.ActionBroadcast.SEND_REMOVE_CHAPTER_INDEX";
    private static final String ACTION_RESULT = "com.example.action.ActionBroadcast.SEND_RESULTED_SAVE_CHAPTER_INDEX";
    private static final String EXTRA_RESULT_BOOKMARK = "com.example.action.ActionBroadcast.CHAPTER_INDEX_BOOKMARK";

    private String bookPath;
    private boolean bookmarked;
    private Button bookmarkButton;

    private final BroadcastReceiver resultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showBookmark(intent.getBooleanExtra(EXTRA_RESULT_BOOKMARK, bookmarked));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bookPath = getIntent().getStringExtra(EXTRA_BOOK_PATH);
        bookmarked = getIntent().getBooleanExtra(EXTRA_IS_BOOKMARK, false);

        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setTag("folio_title");
        title.setTextSize(20);
        title.setText(fileName(bookPath));
        root.addView(title);

        TextView path = new TextView(this);
        path.setTag("folio_path");
        path.setText(bookPath);
        root.addView(path);

        TextView error = new TextView(this);
        error.setTag("folio_error");
        error.setTextColor(Color.RED);
        error.setText("Book not found: " + bookPath);
        error.setVisibility(bookExists(bookPath) ? View.GONE : View.VISIBLE);
        root.addView(error);

        bookmarkButton = new Button(this);
        bookmarkButton.setTag("folio_bookmark");
        bookmarkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalBroadcastManager.getInstance(ReaderActivity.this)
                        .sendBroadcast(new Intent(bookmarked ? ACTION_REMOVE : ACTION_SAVE));
            }
        });
        root.addView(bookmarkButton);
        showBookmark(bookmarked);

        setContentView(root);
        LocalBroadcastManager.getInstance(this).registerReceiver(resultReceiver, new IntentFilter(ACTION_RESULT));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(resultReceiver);
        if (!isChangingConfigurations()) {
            ReadLocatorListener listener = FolioReader.get().getReadLocatorListener();
            if (listener != null) {
                listener.saveReadLocator(new ReadLocator(bookPath, 0));
            }
        }
        super.onDestroy();
    }

    private void showBookmark(boolean value) {
        bookmarked = value;
        bookmarkButton.setSelected(value);
        bookmarkButton.setText(value ? "Bookmarked" : "Bookmark");
    }

    private static String fileName(String path) {
        if (path == null) {
            return "";
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private boolean bookExists(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        if (path.startsWith(ASSET_PREFIX)) {
            try {
                InputStream in = getAssets().open(path.substring(ASSET_PREFIX.length()));
                in.close();
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        if (path.startsWith(FILE_PREFIX)) {
            path = path.substring(FILE_PREFIX.length());
        }
        return new File(path).isFile();
    }
}
