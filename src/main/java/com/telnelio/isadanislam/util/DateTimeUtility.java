package com.telnelio.isadanislam.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats stored timestamps for display.
 */
public class DateTimeUtility {

    private static final String DISPLAY_PATTERN = "dd/MM/yyyy HH:mm";

    /**
     * Formats a time in milliseconds since the epoch as "dd/MM/yyyy HH:mm" in the default time
     * zone. Text that is not a whole number (null included) is returned unchanged.
     */
    public static String convertTimeStampToDate(String timestampMs) {
        long ms;
        try {
            ms = Long.parseLong(timestampMs.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return timestampMs;
        }
        return new SimpleDateFormat(DISPLAY_PATTERN, Locale.getDefault()).format(new Date(ms));
    }
}
