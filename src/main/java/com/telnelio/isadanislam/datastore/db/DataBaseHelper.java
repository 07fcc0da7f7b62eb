package com.telnelio.isadanislam.datastore.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.telnelio.isadanislam.model.Category;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Holds the app's SQLite database, a file at context.getDatabasePath(name). The first
 * createDataBase call builds it from two assets: the schema db/schema.sql and the bundled data
 * db/seed.json. The database's user_version marks it as built (0 means not yet), so later calls
 * do nothing.
 */
public class DataBaseHelper {

    static final String SCHEMA_ASSET = "db/schema.sql";
    static final String SEED_ASSET = "db/seed.json";

    private final Context context;
    private final String name;
    private SQLiteDatabase mDatabase;

    public DataBaseHelper(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    /**
     * Opens the database (see openDataBase) and, if it has not been built yet, runs the schema and
     * inserts the seed data in one transaction, so a failure leaves it unbuilt for the next call.
     *
     * @throws IOException when an asset cannot be read
     */
    public void createDataBase() throws IOException {
        openDataBase();
        if (mDatabase.getVersion() != 0) {
            return;
        }
        mDatabase.beginTransaction();
        try {
            // Checked again inside the transaction: another caller may have built it meanwhile.
            if (mDatabase.getVersion() == 0) {
                runSchema(mDatabase);
                insertSeed(mDatabase);
                mDatabase.setVersion(IDatabaseConfig.DATABASE_VERSION);
            }
            mDatabase.setTransactionSuccessful();
        } finally {
            mDatabase.endTransaction();
        }
    }

    /**
     * Opens the database file for reading and writing, creating an empty one if it is missing.
     * Does nothing while it is already open.
     */
    public void openDataBase() {
        if (mDatabase != null && mDatabase.isOpen()) {
            return;
        }
        File file = context.getDatabasePath(name);
        File folder = file.getParentFile();
        if (folder != null && !folder.exists()) {
            folder.mkdirs();
        }
        mDatabase = SQLiteDatabase.openOrCreateDatabase(file, null);
    }

    public void close() {
        if (mDatabase != null) {
            mDatabase.close();
            mDatabase = null;
        }
    }

    /**
     * The open database, or null when it is closed.
     */
    public SQLiteDatabase getmDatabase() {
        return mDatabase;
    }

    /**
     * Runs a query that has no parameters.
     */
    public Cursor rawQuery(String sql) {
        return mDatabase.rawQuery(sql, null);
    }

    /**
     * Returns the number of rows changed.
     */
    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return mDatabase.update(table, values, whereClause, whereArgs);
    }

    /**
     * Deletes the downloaded books (is_new = 1) from the table; the bundled ones stay. Returns
     * true when at least one row was deleted.
     */
    public boolean deleteBooksNew(String table) {
        int deleted = mDatabase.delete(table, "is_new = ?", new String[]{"1"});
        return deleted > 0;
    }

    /**
     * Runs schema.sql statement by statement: "--" comments are dropped, then the text is split
     * on ';'.
     */
    private void runSchema(SQLiteDatabase db) throws IOException {
        StringBuilder sql = new StringBuilder();
        for (String line : readAsset(SCHEMA_ASSET).split("\n")) {
            int comment = line.indexOf("--");
            sql.append(comment >= 0 ? line.substring(0, comment) : line).append('\n');
        }
        for (String statement : sql.toString().split(";")) {
            if (!statement.trim().isEmpty()) {
                db.execSQL(statement);
            }
        }
    }

    private void insertSeed(SQLiteDatabase db) throws IOException {
        Seed seed = new Gson().fromJson(readAsset(SEED_ASSET), Seed.class);
        for (Category category : seed.categories) {
            ContentValues values = new ContentValues();
            values.put("id", category.id);
            values.put("name", category.name);
            values.put("image", category.image);
            values.put("description", category.description);
            values.put("status", category.status);
            // "order" is an SQL keyword; the insert uses the column names as given, so it is
            // quoted here.
            values.put("\"order\"", category.order);
            db.insertOrThrow(IDatabaseConfig.TABLE_CATEGORY, null, values);
        }
        for (SeedBook book : seed.books) {
            ContentValues values = new ContentValues();
            values.put("title", book.title);
            values.put("author", book.author);
            values.put("publisher", book.publisher);
            values.put("description", book.description);
            values.put("attachment", book.attachment);
            values.put("categoryId", book.categoryId);
            values.put("image", book.image);
            values.put("created_date", book.created_date);
            values.put("modified_date", book.modified_date);
            values.put("type", book.type);
            values.put("is_new", 0);
            values.put("book_id", book.book_id);
            values.put("category_name", book.category_name);
            db.insertOrThrow(IDatabaseConfig.TABLE_BOOK, null, values);
        }
    }

    private String readAsset(String path) throws IOException {
        InputStream in = context.getAssets().open(path);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    /**
     * The content of seed.json: rows of the category and ebook tables.
     */
    private static class Seed {
        List<Category> categories;
        List<SeedBook> books;
    }

    /**
     * A bundled book; the field names are the ebook column names.
     */
    private static class SeedBook {
        String book_id;
        String title;
        String author;
        String publisher;
        String description;
        String attachment;
        String image;
        String categoryId;
        String category_name;
        String type;
        String created_date;
        String modified_date;
    }
}
