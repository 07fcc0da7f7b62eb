// Stand-in for the ExoMedia library (4.x API): listener told when media cannot be played.
package com.devbrackets.android.exomedia.listener;

/**
 * Called on the main thread with the reason the media could not be opened.
 */
public interface OnErrorListener {
    boolean onError(Exception e);
}
