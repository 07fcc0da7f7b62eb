// Stand-in for the YouTube Android Player API: its support fragment. A plain stand-in for the
// YouTube service; it plays nothing and reports events on the main looper.
package com.google.android.youtube.player;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Fragment holding the player, usable from a layout {@code <fragment android:name=...>}. Its view
 * is a FrameLayout with a TextView (tag "youtube_state") showing the player state:
 * "Initializing", "Initialization failed: RESULT", "Ready", "Loading id", "Cued id", "Playing id"
 * or "Error: REASON".
 * {@link #initialize} answers later on the main looper: failure (DEVELOPER_KEY_INVALID) for an
 * empty key, otherwise success with a player.
 */
public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TextView stateView;
    private String state = "";

    public YouTubePlayerSupportFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        stateView = new TextView(inflater.getContext());
        stateView.setTag("youtube_state");
        stateView.setTextColor(Color.WHITE);
        stateView.setGravity(Gravity.CENTER);
        stateView.setText(state);
        root.addView(stateView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onDestroyView() {
        stateView = null;
        super.onDestroyView();
    }

    public void initialize(final String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        showState("Initializing");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (developerKey == null || developerKey.isEmpty()) {
                    YouTubeInitializationResult result = YouTubeInitializationResult.DEVELOPER_KEY_INVALID;
                    showState("Initialization failed: " + result);
                    listener.onInitializationFailure(YouTubePlayerSupportFragment.this, result);
                } else {
                    showState("Ready");
                    listener.onInitializationSuccess(YouTubePlayerSupportFragment.this, new Player(), false);
                }
            }
        });
    }

    private void showState(String text) {
        state = text;
        if (stateView != null) {
            stateView.setText(text);
        }
    }

    /**
     * The player: keeps the cued id, position and fullscreen flag; events go through the main
     * looper so a listener set right after cueVideo still receives them.
     */
    private class Player implements YouTubePlayer {
        private YouTubePlayer.PlayerStateChangeListener listener;
        private String videoId;
        private int positionMillis;
        private boolean fullscreen;

        @Override
        public void cueVideo(final String id) {
            videoId = id;
            positionMillis = 0;
            if (id == null || id.isEmpty()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        showState("Error: " + ErrorReason.NOT_PLAYABLE);
                        if (listener != null) {
                            listener.onError(ErrorReason.NOT_PLAYABLE);
                        }
                    }
                });
                return;
            }
            showState("Loading " + id);
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onLoading();
                    }
                }
            });
            post(new Runnable() {
                @Override
                public void run() {
                    showState("Cued " + id);
                    if (listener != null) {
                        listener.onLoaded(id);
                    }
                }
            });
        }

        @Override
        public void play() {
            if (videoId == null || videoId.isEmpty()) {
                return;
            }
            showState("Playing " + videoId);
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onVideoStarted();
                    }
                }
            });
        }

        @Override
        public void seekToMillis(int milliSeconds) {
            positionMillis = milliSeconds;
        }

        @Override
        public void setFullscreen(boolean fullscreen) {
            this.fullscreen = fullscreen;
        }

        @Override
        public void setPlayerStateChangeListener(YouTubePlayer.PlayerStateChangeListener listener) {
            this.listener = listener;
        }

        private void post(Runnable runnable) {
            mainHandler.post(runnable);
        }
    }
}
