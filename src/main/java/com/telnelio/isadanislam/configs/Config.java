/*
 * Holds app-wide constants and mutable static flags, plus two empty nested classes told apart only
 * by their type.
 */
package com.telnelio.isadanislam.configs;

public class Config {

    public static final String KEY_TOTAL_PAGE = "total_page";

    /**
     * Non-final static flags can be changed at runtime and apply across the whole process.
     */
    public static boolean isCustomNotification = false;

    public static class RefreshListChapter {
    }

    public static class MyStoreEvent {}

    public static final int TYPE_NUMBER_COLUMN_GRID_BOOK = 3;

    public static boolean isSearchInDataBase = true;


}
