// Stand-in for the ExoMedia library (4.x API): the player's controls widget.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.view.View;

/**
 * Controls belonging to a VideoView. The stand-in draws nothing; the app only holds a reference.
 */
public class VideoControls extends View {

    public VideoControls(Context context) {
        super(context);
    }
}
