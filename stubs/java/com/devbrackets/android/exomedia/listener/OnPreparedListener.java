// Stand-in for the ExoMedia library (4.x API): listener told when media is ready to play.
package com.devbrackets.android.exomedia.listener;

/**
 * Called on the main thread once the media set on the VideoView can be played.
 */
public interface OnPreparedListener {
    void onPrepared();
}
