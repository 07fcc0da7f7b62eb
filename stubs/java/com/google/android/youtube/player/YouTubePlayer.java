// Stand-in for the YouTube Android Player API: the player interface and its listener types.
package com.google.android.youtube.player;

/**
 * A player handed to {@link OnInitializedListener#onInitializationSuccess}. State changes are
 * reported later on the main thread to the {@link PlayerStateChangeListener} set at that time.
 */
public interface YouTubePlayer {

    void cueVideo(String videoId);

    void play();

    void seekToMillis(int milliSeconds);

    void setFullscreen(boolean fullscreen);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    /**
     * Something that can initialize a player (the stand-in fragment).
     */
    interface Provider {
    }

    /**
     * Result of {@link YouTubePlayerSupportFragment#initialize}.
     */
    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    /**
     * Events of the video in the player.
     */
    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    /**
     * Why a video could not be played.
     */
    enum ErrorReason {
        EMPTY_PLAYLIST, NOT_PLAYABLE, NETWORK_ERROR, UNKNOWN
    }
}
