// Stand-in for the ExoMedia library (4.x API): listener told when playback reaches the end.
package com.devbrackets.android.exomedia.listener;

/**
 * Called when playback ends. The stand-in player has no media length, so it never calls it.
 */
public interface OnCompletionListener {
    void onCompletion();
}
