package com.telnelio.isadanislam.util;

/**
 * Paths the epub reader understands for the books bundled in the assets.
 */
public class EpubUtil {

    private static final String ASSET_URL_PREFIX = "file:///android_asset/";

    /**
     * Turns an asset path such as "books/x.epub" into "file:///android_asset/books/x.epub".
     */
    public static String getPathEpubFromAssets(String assetPath) {
        return ASSET_URL_PREFIX + assetPath;
    }
}
