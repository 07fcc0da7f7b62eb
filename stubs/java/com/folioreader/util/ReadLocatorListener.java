// Stand-in for the FolioReader epub library: listener for the reading position.
package com.folioreader.util;

import com.folioreader.model.locators.ReadLocator;

/**
 * Receives the reader's last position when the reader screen closes.
 */
public interface ReadLocatorListener {
    void saveReadLocator(ReadLocator readLocator);
}
