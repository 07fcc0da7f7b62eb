/*
 * Reads and writes the app's local SQLite store through a DataBaseHelper: a request/response cache
 * table, book rows carrying flag columns (new, hot, feature, top, history, bookmark), and
 * categories. Every public method follows the same cycle: ask the helper to create and open the
 * database, run one or more queries or writes, then close it. Calls therefore never share an open
 * connection. Book rows are mapped into Book objects by column position, so the ebook table's
 * column order is part of the contract. Only saveCaching and resetCachingTime lock on the
 * instance; the other methods take no lock.
 */
package com.telnelio.isadanislam.datastore.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.telnelio.isadanislam.model.Book;
import com.telnelio.isadanislam.model.Category;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implementing IDatabaseConfig lets the queries below use TABLE_BOOK, TABLE_CACHING and
 * DATABASE_NAME without qualification.
 */
public class DbConnection implements IDatabaseConfig {

    private Context mContext;
    /**
     * Created once in the constructor and reused across every open/close cycle, so one helper
     * instance serves all calls on this object.
     */
    private DataBaseHelper mDBHelper;

    /**
     * Column names used in ContentValues keys and WHERE clauses; reads, by contrast, go by
     * position and do not use these.
     */
    private final String COLUMN_ID = "id";
    private final String COLUMN_TITLE = "title";
    private final String COLUMN_AUTHOR = "author";
    private final String COLUMN_PUBLISHER = "publisher";
    private final String COLUMN_DESCRIPTION = "description";
    private final String COLUMN_ATTACHMENT = "attachment";
    private final String COLUMN_CATEGORY_ID = "categoryId";
    private final String COLUMN_IMAGE = "image";
    private final String COLUMN_VIEW_COUNT = "view_count";
    private final String COLUMN_IS_FEATURE = "is_feature";
    /**
     * The public constants can be passed by callers, for example as the column argument to
     * getListBook.
     */
    public static final String COLUMN_IS_HOT = "is_hot";
    public static final String COLUMN_IS_NEW = "is_new";
    public static final String COLUMN_CREATED_DATE = "created_date";
    public static final String COLUMN_MODIFIED_DATE = "modified_date";
    public static final String COLUMN_IS_TOP = "is_top";
    public static final String COLUMN_IS_HISTORY = "is_history";
    public static final String COLUMN_IS_BOOKMARK = "is_bookmark";

    public DbConnection(Context c) {
        mContext = c;
        mDBHelper = new DataBaseHelper(mContext, DATABASE_NAME);
    }

    private void close() {
        mDBHelper.close();
    }

    /**
     * Must run before any query and is paired with closeDB at the end of each public method. An
     * IOException is only printed, so the caller goes on to query whatever state the helper is
     * left in.
     */
    private void openAndConnectDB() {
        try {
            mDBHelper.createDataBase();
            mDBHelper.openDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void closeDB() {
        mDBHelper.close();
    }

    private void execSQL(String sql) {
        SQLiteDatabase database = mDBHelper.getmDatabase();
        database.execSQL(sql);
    }

    /**
     * Binds the request as a parameter and returns column 2 of the first matching row, or an empty
     * string when no row matches.
     */
    public String getCaching(String request) {
        openAndConnectDB();
        String queryString = "SELECT * FROM caching WHERE request = ? ";
        Cursor cursor = mDBHelper.getmDatabase().rawQuery(queryString, new String[]{request});
        String response = "";
        if (cursor.moveToFirst()) {
            response = cursor.getString(2);
        }
        cursor.close();
        closeDB();
        return response;
    }

    /**
     * Returns true when the insert id is non-negative, because Android's insert methods return -1
     * on failure. With CONFLICT_REPLACE, a row that collides on a uniqueness constraint is
     * replaced rather than rejected.
     */
    public boolean saveCaching(String request, String response, String timeUpdate) {
        // Holds the same monitor as the synchronized resetCachingTime, so these two writes never
        // interleave on one instance.
        synchronized (this) {
            openAndConnectDB();
            ContentValues values = new ContentValues();
            values.put("request", request);
            values.put("response", response);
            values.put("time_updated", timeUpdate);
            long id = mDBHelper.getmDatabase().insertWithOnConflict(TABLE_CACHING, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            closeDB();
            return id >= 0;
        }
    }

    /**
     * Builds a map from column 1 to column 3 of every cache row. If two rows share a key, the
     * later row read overwrites the earlier one. An empty table gives an empty map.
     */
    public HashMap<String, String> getAllCachingTime() {
        openAndConnectDB();
        HashMap<String, String> hashMap = new HashMap<>();
        String queryString = "SELECT * FROM caching";
        Cursor cursor = mDBHelper.rawQuery(queryString);
        if (cursor.moveToFirst()) {
            do {
                String key = cursor.getString(1);
                String value = cursor.getString(3);
                hashMap.put(key, value);
            } while (cursor.moveToNext());
        }
        cursor.close();
        closeDB();
        return hashMap;
    }

    /**
     * Writes the string "0" as the update time for one request, so getAllCachingTime then reports
     * "0" for it. update returns a row count, so the result is true even when no row matched.
     */
    public synchronized boolean resetCachingTime(String request) {
        openAndConnectDB();
        String whereCond = "request = ?";

        ContentValues values = new ContentValues();
        values.put("time_updated", "0");

        long update = mDBHelper.update(TABLE_CACHING, values, whereCond, new String[]{request});
        closeDB();
        return update >= 0;
    }

    /**
     * Maps columns by index: 1 to 7 go to title through image, 12 and 13 to the dates, 15 to
     * is_new, 17 to id and 18 to category. Other columns are skipped. Adding or reordering ebook
     * columns shifts these indices.
     */
    private void populateBookFromCursor(Book book, Cursor cursor) {
        // Appending "" turns a null column into the text "null", so these string fields are never
        // null. The two date fields below skip this and can stay null.
        book.title = cursor.getString(1) + "";
        book.author = cursor.getString(2) + "";
        book.publisher = cursor.getString(3) + "";
        book.description = cursor.getString(4) + "";
        book.attachment = cursor.getString(5) + "";
        book.categoryId = cursor.getString(6) + "";
        book.image = cursor.getString(7) + "";
        book.created_date = cursor.getString(12);
        book.modified_date = cursor.getString(13);
        // Only the value 1 counts as true; 0 or any other number gives false.
        book.is_new = cursor.getInt(15) == 1;
        book.id = cursor.getString(17) + "";
        book.category = cursor.getString(18) + "";
    }

    public ArrayList<Book> getBookByCategory(int categoryId) {
        openAndConnectDB();
        ArrayList<Book> listBook = new ArrayList<>();
        // The int is concatenated inside quotes, e.g. 5 gives categoryId = '5'.
        String queryString = "SELECT * FROM ebook WHERE categoryId = '" + categoryId + "'";
        Log.e("category", queryString);
        Cursor cursor = mDBHelper.rawQuery(queryString);
        if (cursor.moveToFirst()) {
            do {
                Book book = new Book();
                populateBookFromCursor(book, cursor);
                listBook.add(book);
            } while (cursor.moveToNext());
        }
        cursor.close();
        closeDB();
        return listBook;
    }

    public ArrayList<Book> getListBookFeature() {
        openAndConnectDB();
        ArrayList<Book> listBook = new ArrayList<>();
        // Feature, hot, new, top, history and bookmark lists all select rows whose flag column
        // equals '1'.
        String queryString = "SELECT * FROM " + TABLE_BOOK + " WHERE " + COLUMN_IS_FEATURE + " = '1'";
        Cursor cursor = mDBHelper.rawQuery(queryString);
        if (cursor.moveToFirst()) {
            do {
                Book book = new Book();
                populateBookFromCursor(book, cursor);
                listBook.add(book);
            } while (cursor.moveToNext());
        }
        cursor.close();
        closeDB();
        return listBook;
    }

    public ArrayList<Book> getListBookHot() {
        openAndConnectDB();
        ArrayList<Book> listBook = new ArrayList<>();
        String queryString = "SELECT * FROM " + TABLE_BOOK + " WHERE " + COLUMN_IS_HOT + " = '1'";
        Cursor cursor = mDBHelper.rawQuery(queryString);
        if (cursor.moveToFirst()) {
            do {
                Book book = new Book();
                populateBookFromCursor(book, cursor);
                listBook.add(book);
            } while (cursor.moveToNext());
        }
        cursor.close();
        closeDB();
        return listBook;
    }

    public ArrayList<Book> getListBookNew() {
        openAndConnectDB();
        ArrayList<Book> listBook = new ArrayList<>();
        String queryString = "SELECT * FROM " + TABLE_BOOK + " WHERE " + COLUMN_IS_NEW + " = '1'";
        Cursor cursor = mDBHelper.rawQuery(queryString);
        if (cursor.moveToFirst()) {
            do {
                Book book = new Book();
                populateBookFromCursor(book, cursor);
                listBook.add(book);
            } while (cursor.moveToNext());
        }
        cursor.close();
        closeDB();
        return listBook;
    }

    public ArrayList<Book> getAllBookOrderById() {
        openAndConnectDB();
        ArrayList<Book> listBook = new ArrayList<>();
        // Returns every book regardless of flags, in ascending id order.
        String queryString = "SELECT * FROM " + TABLE_BOOK + " ORDER BY " + COLUMN_ID + " ASC";
        Cursor cursor = mDBHelper.rawQuery(queryString);
        if (cursor.moveToFirst()) {
            do {
                Book book = new Book();
                populateBookFromCursor(book, cursor);
                listBook.add(book);
            } while (cursor.moveToNext());
        }
        cursor.close();
        closeDB();
        return listBook;
    }

    public ArrayList<Book> getAllBook() {
        openAndConnectDB();
        ArrayList<Book> listBook = new ArrayList<>();
        // First pass: books with is_new = 1, highest book_id first.
        String queryStringNew = "SELECT * FROM " + TABLE_BOOK + " WHERE " + COLUMN_IS_NEW + " = 1" + " ORDER BY " + "book_id" + " DESC";
        Cursor cursorNew = mDBHelper.rawQuery(queryStringNew);
        if (cursorNew.moveToFirst()) {
            do {
                Book book = new Book();
                populateBookFromCursor(book, cursorNew);
                listBook.add(book);
            } while (cursorNew.moveToNext());
        }
        cursorNew.close();

        Log.e("list", "new book " + new Gson().toJson(listBook));

        // Second pass: books with is_new = 0, appended in ascending id order after the new ones.
        // Rows whose is_new is any other value appear in neither pass.
        String queryStringOld = "SELECT * FROM " + TABLE_BOOK + " WHERE " + COLUMN_IS_NEW + " = 0" + " ORDER BY " + "id" + " ";
        Cursor cursorOld = mDBHelper.rawQuery(queryStringOld);
        if (cursorOld.moveToFirst()) {
            do {
                Book book = new Book();
                populateBookFromCursor(book, cursorOld);
                listBook.add(book);
            } while (cursorOld.moveToNext());
        }
        cursorOld.close();
        Log.e("size", "" + listBook.size());
        closeDB();
        return listBook;
    }


    public ArrayList<Book> getNewBook() {
        openAndConnectDB();
        ArrayList<Book> listBook = new ArrayList<>();
        // Takes at most 10 new books, highest book_id first.
        String queryStringNew = "SELECT * FROM " + TABLE_BOOK + " WHERE " + COLUMN_IS_NEW + " = 1" + " ORDER BY " + "book_id" + " DESC LIMIT 10";
        Cursor cursorNew = mDBHelper.rawQuery(queryStringNew);
        if (cursorNew.moveToFirst()) {
            do {
                Book book = new Book();
                populateBookFromCursor(book, cursorNew);
                listBook.add(book);
            } while (cursorNew.moveToNext());
        }
        cursorNew.close();

        Log.e("list", "new book " + new Gson().toJson(listBook));

        // Fill up to 10 entries with older books
        if (listBook.size() < 10) {
            // Example: 3 new books give limitSize 7, so at most 7 older books are added and the
            // list holds at most 10. With 10 new books this block is skipped.
            int limitSize = (10 - listBook.size());
            String queryStringOld = "SELECT * FROM " + TABLE_BOOK + " WHERE " + COLUMN_IS_NEW + " = 0" + " ORDER BY " + "id" + " " + " LIMIT " + limitSize;
            Cursor cursorOld = mDBHelper.rawQuery(queryStringOld);
            if (cursorOld.moveToFirst()) {
                do {
                    Book book = new Book();
                    populateBookFromCursor(book, cursorOld);
                    listBook.add(book);
                } while (cursorOld.moveToNext());
            }
            cursorOld.close();
        }

        Log.e("list", "not new " + new Gson().toJson(listBook));
        closeDB();
        return listBook;
    }

    /**
     * Returns all is_new rows with no ordering and no limit, unlike getNewBook.
     */
    public ArrayList<Book> getNewBookSave() {
        openAndConnectDB();
        ArrayList<Book> listBook = new ArrayList<>();
        String queryStringNew = "SELECT * FROM " + TABLE_BOOK + " WHERE " + COLUMN_IS_NEW + " = '1'";
        Cursor cursorNew = mDBHelper.rawQuery(queryStringNew);
        if (cursorNew.moveToFirst()) {
            do {
                Book book = new Book();
                populateBookFromCursor(book, cursorNew);
                listBook.add(book);
            } while (cursorNew.moveToNext());
        }
        cursorNew.close();

        closeDB();
        return listBook;
    }

    public ArrayList<Book> getListBookTop() {
        openAndConnectDB();
        ArrayList<Book> listBook = new ArrayList<>();
        String queryString = "SELECT * FROM " + TABLE_BOOK + " WHERE " + COLUMN_IS_TOP + " = '1'";
        Cursor cursor = mDBHelper.rawQuery(queryString);
        if (cursor.moveToFirst()) {
            do {
                Book book = new Book();
                populateBookFromCursor(book, cursor);
                listBook.add(book);
            } while (cursor.moveToNext());
        }
        cursor.close();
        closeDB();
        return listBook;
    }

    /**
     * type is used as a column name rather than a value; passing COLUMN_IS_HOT returns the same
     * rows as getListBookHot.
     */
    public ArrayList<Book> getListBook(String type) {
        openAndConnectDB();
        ArrayList<Book> listBook = new ArrayList<>();
        String queryString = "SELECT * FROM " + TABLE_BOOK + " WHERE " + type + " = '1'";
        Cursor cursor = mDBHelper.rawQuery(queryString);
        if (cursor.moveToFirst()) {
            do {
                Book book = new Book();
                populateBookFromCursor(book, cursor);
                listBook.add(book);
            } while (cursor.moveToNext());
        }
        cursor.close();
        closeDB();
        return listBook;
    }

    public ArrayList<Book> getListBookByName(String query) {
        openAndConnectDB();
        ArrayList<Book> listBook = new ArrayList<>();
        String queryString = "SELECT * FROM " + TABLE_BOOK + " WHERE " + COLUMN_TITLE + " LIKE ?";
        // Wraps the query in % for a substring match, e.g. "fiq" becomes "%fiq%". SQLite's LIKE
        // ignores case for ASCII letters.
        Cursor cursor = mDBHelper.getmDatabase().rawQuery(queryString, new String[]{"%" + query + "%"});
        if (cursor.moveToFirst()) {
            do {
                Book book = new Book();
                populateBookFromCursor(book, cursor);
                listBook.add(book);
            } while (cursor.moveToNext());
        }
        cursor.close();
        closeDB();
        return listBook;
    }

    /**
     * Maps category columns 0 to 5 by position. Each value gets the same +"" treatment, so nulls
     * become the text "null".
     */
    public ArrayList<Category> getListCategory() {
        openAndConnectDB();
        ArrayList<Category> listCategory = new ArrayList<>();

        String queryString = "SELECT * FROM " + TABLE_CATEGORY;
        Cursor cursor = mDBHelper.rawQuery(queryString);
        if (cursor.moveToFirst()) {
            do {
                Category category = new Category();
                category.id = cursor.getString(0) + "";
                category.name = cursor.getString(1) + "";
                category.image = cursor.getString(2) + "";
                category.description = cursor.getString(3) + "";
                category.status = cursor.getString(4) + "";
                category.order = cursor.getString(5) + "";
                listCategory.add(category);
            } while (cursor.moveToNext());
        }
        cursor.close();
        closeDB();
        return listCategory;
    }

    /**
     * Always stores the book with is_new = 1, and stores the image via getImageExtension rather
     * than the image field. The history and bookmark columns are not set. If a REPLACE conflict
     * removes an old row, those columns fall back to their defaults in the new row.
     */
    public boolean saveBook(Book book) {
        openAndConnectDB();
        ContentValues values = new ContentValues();
        values.put(COLUMN_TITLE, book.title);
        values.put(COLUMN_AUTHOR, book.author);
        values.put(COLUMN_PUBLISHER, book.publisher);
        values.put(COLUMN_DESCRIPTION, book.description);
        values.put(COLUMN_ATTACHMENT, book.attachment);
        values.put(COLUMN_IMAGE, book.getImageExtension());
        values.put(COLUMN_IS_NEW, 1);
        values.put("book_id", book.id);
        values.put("category_name", book.category);
        values.put(COLUMN_CATEGORY_ID, book.categoryId);
        values.put(COLUMN_CREATED_DATE, book.created_date);
        values.put(COLUMN_MODIFIED_DATE, book.modified_date);
        long id = mDBHelper.getmDatabase().insertWithOnConflict(TABLE_BOOK, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        closeDB();
        return id >= 0;
    }

    /**
     * Sets is_history on every row whose book_id matches. The result is true even when no row
     * matched, since update returns a count of zero or more.
     */
    public boolean saveBookHistory(Book book) {
        openAndConnectDB();
        String whereCond = "book_id = ?";
        ContentValues values = new ContentValues();
        values.put(COLUMN_IS_HISTORY, 1);
        long update = mDBHelper.update(TABLE_BOOK, values, whereCond, new String[]{String.valueOf(book.id)});
        closeDB();
        return update >= 0;
    }

    /**
     * Uses the same positions as populateBookFromCursor and also reads 19 as is_history and 20 as
     * is_bookmark. Column 18, the category, is left unset.
     */
    public ArrayList<Book> getListBookHistory() {
        openAndConnectDB();
        ArrayList<Book> listBook = new ArrayList<>();
        String queryString = "SELECT * FROM " + TABLE_BOOK + " WHERE " + COLUMN_IS_HISTORY + " = '1'";
        Cursor cursor = mDBHelper.rawQuery(queryString);
        if (cursor.moveToFirst()) {
            do {
                Book book = new Book();
                book.title = cursor.getString(1) + "";
                book.author = cursor.getString(2) + "";
                book.publisher = cursor.getString(3) + "";
                book.description = cursor.getString(4) + "";
                book.attachment = cursor.getString(5) + "";
                book.categoryId = cursor.getString(6) + "";
                book.image = cursor.getString(7) + "";
                book.created_date = cursor.getString(12);
                book.modified_date = cursor.getString(13);
                book.is_new = cursor.getInt(15) == 1;
                book.id = cursor.getString(17) + "";
                book.is_history = cursor.getInt(19) == 1;
                book.is_bookmark = cursor.getInt(20) == 1;
                listBook.add(book);
            } while (cursor.moveToNext());
        }
        cursor.close();
        closeDB();
        return listBook;
    }

    /**
     * isBookmark set to true marks the book as bookmarked. false clears the mark on every row with that
     * book_id.
     */
    public boolean saveBookBookmark(Book book, boolean isBookmark) {
        openAndConnectDB();
        String whereCond = "book_id = ?";
        ContentValues values = new ContentValues();
        values.put(COLUMN_IS_BOOKMARK, isBookmark ? 1 : 0);
        long update = mDBHelper.update(TABLE_BOOK, values, whereCond, new String[]{String.valueOf(book.id)});
        closeDB();
        return update >= 0;
    }

    /**
     * Returns column 20 of the first row with this book_id; false when no row exists.
     */
    public boolean getIsBookmark(Book book) {
        openAndConnectDB();
        boolean isBookmark = false;
        String queryString = "SELECT * FROM " + TABLE_BOOK + " WHERE book_id = ?";
        Cursor cursor = mDBHelper.getmDatabase().rawQuery(queryString, new String[]{String.valueOf(book.id)});
        if (cursor.moveToFirst()) {
            isBookmark = cursor.getInt(20) == 1;
        }
        cursor.close();
        closeDB();
        return isBookmark;
    }

    /**
     * Same position mapping as getListBookHistory, filtered on the bookmark flag instead.
     */
    public ArrayList<Book> getListBookBookmark() {
        openAndConnectDB();
        ArrayList<Book> listBook = new ArrayList<>();
        String queryString = "SELECT * FROM " + TABLE_BOOK + " WHERE " + COLUMN_IS_BOOKMARK + " = '1'";
        Cursor cursor = mDBHelper.rawQuery(queryString);
        if (cursor.moveToFirst()) {
            do {
                Book book = new Book();
                book.title = cursor.getString(1) + "";
                book.author = cursor.getString(2) + "";
                book.publisher = cursor.getString(3) + "";
                book.description = cursor.getString(4) + "";
                book.attachment = cursor.getString(5) + "";
                book.categoryId = cursor.getString(6) + "";
                book.image = cursor.getString(7) + "";
                book.created_date = cursor.getString(12);
                book.modified_date = cursor.getString(13);
                book.is_new = cursor.getInt(15) == 1;
                book.id = cursor.getString(17) + "";
                book.is_history = cursor.getInt(19) == 1;
                book.is_bookmark = cursor.getInt(20) == 1;
                listBook.add(book);
            } while (cursor.moveToNext());
        }
        cursor.close();
        closeDB();
        return listBook;
    }

    /**
     * Delegates the deletion to the helper and returns its result unchanged.
     */
    public boolean deleteBooksNew() {
        openAndConnectDB();
        boolean deleted = mDBHelper.deleteBooksNew(TABLE_BOOK);
        closeDB();
        return deleted;
    }

    /**
     * For each book, removes only rows flagged is_new = 1 whose title matches exactly. Books
     * without such a row are logged and the loop moves on.
     */
    public void deleteNewBooksByName(ArrayList<Book> books) {
        openAndConnectDB();
        for (Book book : books) {
            String whereCondition = "(" + COLUMN_IS_NEW + "=" + 1 + ") AND " +
                    "(" + COLUMN_TITLE + "=?)";
            int rowsDeleted = mDBHelper.getmDatabase().delete(
                    IDatabaseConfig.TABLE_BOOK,
                    whereCondition,
                    new String[]{String.valueOf(book.getTitle())}
            );
            // Zero rows deleted is the only case logged; no exception is raised.
            if (rowsDeleted <= 0) {
                Log.e("DbConnection", "Failed to delete book title: " + book.getTitle());
            }
        }
        closeDB();
    }


}
