// Stand-in for the ExoMedia library (4.x API): its VideoView widget. A plain stand-in for the
// device's media player; it checks that the media can be opened but decodes nothing.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Media view usable from XML layouts. {@link #setVideoURI(Uri)} checks on a background thread
 * whether the content can be opened (http/https: a GET answering 2xx; file or no scheme: the
 * file path; content/android.resource: the ContentResolver), then calls onPrepared or onError
 * on the main thread.
 * start/pause keep a playing flag and a position that advances with wall time while playing.
 * Children: the preview ImageView and a TextView (tag "exomedia_state") showing the state:
 * "Loading uri", "Playing uri", "Paused uri" or "Cannot play uri".
 */
public class VideoView extends FrameLayout {
    private static final int TIMEOUT_MS = 15000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ImageView previewImageView;
    private TextView stateView;
    private VideoControls videoControls;

    private OnPreparedListener onPreparedListener;
    private OnErrorListener onErrorListener;
    private OnCompletionListener onCompletionListener;

    private Uri uri;
    private boolean prepared;
    private boolean failed;
    private boolean playing;
    /** Position reached when playback last stopped or was sought, in ms. */
    private long position;
    /** uptimeMillis when playback (re)started counting. */
    private long playingSince;

    public VideoView(Context context) {
        super(context);
        init(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        previewImageView = new ImageView(context);
        previewImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(previewImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        stateView = new TextView(context);
        stateView.setTag("exomedia_state");
        stateView.setTextColor(Color.WHITE);
        stateView.setBackgroundColor(0x99000000);
        stateView.setGravity(Gravity.CENTER);
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));

        videoControls = new VideoControls(context);
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public ImageView getPreviewImageView() {
        return previewImageView;
    }

    public VideoControls getVideoControls() {
        return videoControls;
    }

    /**
     * Sets the media and starts checking it; a result for an older URI is dropped.
     */
    public void setVideoURI(final Uri uri) {
        this.uri = uri;
        prepared = false;
        failed = false;
        position = 0;
        showState();
        final Context context = getContext().getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Exception error = null;
                try {
                    open(context, uri);
                } catch (Exception e) {
                    error = e;
                }
                final Exception result = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onOpened(uri, result);
                    }
                });
            }
        }, "VideoView-open").start();
    }

    private void onOpened(Uri checked, Exception error) {
        if (checked != uri) {
            return;
        }
        if (error == null) {
            prepared = true;
            playingSince = SystemClock.uptimeMillis();
            showState();
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
        } else {
            failed = true;
            showState();
            if (onErrorListener != null) {
                onErrorListener.onError(error);
            }
        }
    }

    public void start() {
        if (!playing) {
            position = getCurrentPosition();
            playing = true;
            playingSince = SystemClock.uptimeMillis();
        }
        showState();
    }

    public void pause() {
        position = getCurrentPosition();
        playing = false;
        showState();
    }

    public void seekTo(long milliSeconds) {
        position = Math.max(0, milliSeconds);
        playingSince = SystemClock.uptimeMillis();
    }

    public long getCurrentPosition() {
        if (playing && prepared) {
            return position + SystemClock.uptimeMillis() - playingSince;
        }
        return position;
    }

    /**
     * Plays the current media again from the start; false when there is no playable media.
     */
    public boolean restart() {
        if (uri == null || failed) {
            return false;
        }
        seekTo(0);
        start();
        return true;
    }

    private void showState() {
        String text;
        if (uri == null) {
            text = "";
        } else if (failed) {
            text = "Cannot play " + uri;
        } else if (!prepared) {
            text = "Loading " + uri;
        } else if (playing) {
            text = "Playing " + uri;
        } else {
            text = "Paused " + uri;
        }
        stateView.setText(text);
    }

    /**
     * Opens the content once to see that it is there. Runs off the main thread.
     */
    private static void open(Context context, Uri uri) throws IOException {
        if (uri == null) {
            throw new IOException("No media set");
        }
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            try {
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                connection.setRequestMethod("GET");
                int code = connection.getResponseCode();
                if (code < 200 || code >= 300) {
                    throw new IOException("HTTP " + code + " for " + uri);
                }
            } finally {
                connection.disconnect();
            }
            return;
        }
        InputStream in;
        if (scheme == null || "file".equalsIgnoreCase(scheme)) {
            in = new FileInputStream(uri.getPath());
        } else {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
        }
        in.close();
    }
}
