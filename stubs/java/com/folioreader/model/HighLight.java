// Stand-in for the FolioReader epub library: the highlight type its listener receives.
package com.folioreader.model;

/**
 * A highlight made in the reader. The stand-in reader never produces one; the type exists so the
 * app's {@link com.folioreader.util.OnHighlightListener} implementations compile.
 */
public interface HighLight {

    /**
     * What happened to a highlight.
     */
    enum HighLightAction {
        NEW, MODIFY, DELETE
    }
}
