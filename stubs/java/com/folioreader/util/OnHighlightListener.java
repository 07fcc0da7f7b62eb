// Stand-in for the FolioReader epub library: listener for highlight changes.
package com.folioreader.util;

import com.folioreader.model.HighLight;

/**
 * Told when a highlight is added, changed or removed. The stand-in reader never calls it.
 */
public interface OnHighlightListener {
    void onHighlight(HighLight highlight, HighLight.HighLightAction type);
}
