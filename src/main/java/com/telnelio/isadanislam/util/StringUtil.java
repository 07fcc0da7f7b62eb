package com.telnelio.isadanislam.util;

import android.util.Patterns;

/**
 * Small string helpers: the caching key of a request URL, file-name friendly titles and input
 * checks.
 */
public class StringUtil {

    private static final String API_PREFIX = "index.php/";

    /**
     * Returns the API action of a request URL, the part after "index.php/" without the query
     * string, e.g. "http://host/backend/web/index.php/book/api/dashboard2?page=1" gives
     * "book/api/dashboard2". A URL without "index.php/" keeps everything before the query string.
     * null gives null.
     */
    public static String getAction(String url) {
        if (url == null) {
            return null;
        }
        String action = url;
        int start = action.indexOf(API_PREFIX);
        if (start >= 0) {
            action = action.substring(start + API_PREFIX.length());
        }
        int query = action.indexOf('?');
        if (query >= 0) {
            action = action.substring(0, query);
        }
        return action;
    }

    /**
     * Replaces every space with '_', e.g. "Kindness at Home.epub" gives "Kindness_at_Home.epub".
     * null gives null.
     */
    public static String replaceSpace(String text) {
        if (text == null) {
            return null;
        }
        return text.replace(" ", "_");
    }

    /**
     * True when the text is not empty and holds only the digits 0 to 9 (no sign, no decimal
     * point).
     */
    public static boolean isNumeric(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    /**
     * True for null, "" and text made only of whitespace.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
