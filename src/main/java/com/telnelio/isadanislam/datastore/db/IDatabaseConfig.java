/*
 * Shared constants for the local SQLite store: the file name, version, sort keywords, and the
 * book, category and caching table names that DbConnection uses in its queries.
 */
package com.telnelio.isadanislam.datastore.db;

public interface IDatabaseConfig {
    public static final String DATABASE_NAME = "db.sqlite";
    public static final String ASC = "ASC";
    public static final String DESC = "DESC";
    public static final int DATABASE_VERSION = 2;
    public static final String TABLE_BOOK = "ebook";
    public static final String TABLE_CATEGORY = "category";
    public static final String TABLE_CACHING = "caching";
}
