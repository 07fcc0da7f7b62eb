/*
 * Adds typed static accessors on top of BaseDataStore for login state, the current user, tokens,
 * settings, timestamps and book lists kept in preferences. It also passes book and category
 * queries through to the database connection. getInstance here is BaseDataStore's, so every call
 * uses the preferences and connection set up by BaseDataStore.init and fails with
 * IllegalStateException before it. Book lists in preferences are stored as Gson JSON strings;
 * addBook, getListBook and clearBook read and write the same key, and empty stored text stands for
 * an empty list.
 */
package com.telnelio.isadanislam.datastore;

import com.telnelio.isadanislam.datastore.db.DbConnection;
import com.telnelio.isadanislam.model.Book;
import com.telnelio.isadanislam.model.Category;
import com.telnelio.isadanislam.model.User;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class DataStoreManager extends BaseDataStore {
//SHARED
    private static final String PREF_IS_LOGIN = "PREF_IS_LOGIN";
    /**
     * Each constant's value, not its name, is the key saved on the device; changing a value makes
     * earlier saved data unreachable.
     */
    private static final String PREF_USER = "PREF_USER";
    private static final String PREF_VERSION = "PREF_VERSION";
    private static final String PREF_TOKEN_USER = "PREF_TOKEN_USER";
    public static final String PREF_LIST_TYPE = "PREF_LIST_TYPE";
    private static final String PREF_CHAPTER = "PREF_CHAPTER";
    private static final String PREF_THEME_MODE = "PREF_THEME_MODE";
    public static final String PREF_THEME = "PREF_THEME";
    public static final String PREF_TYPE_BACKGROUND_APP = "PREF_TYPE_BACKGROUND_APP";
    public static final String PREF_LANGUAGE = "PREF_LANGUAGE";
    private static final String PREF_BOOK = "PREF_BOOK";

    public static final String CHECK_FIRST_INSTALL_APP = "CHECK_FIRST_INSTALL_APP";

    public static final String KEY_SETTING_SCREEN_ON = "KEY_SETTING_SCREEN_ON";
    public static final String KEY_SETTING_TEXT_SIZE = "Key_SETTING_TEXT_SIZE";

    public static final String KEY_SETTING_CHECK_NEW_ARTICLES = "KEY_SETTING_CHECK_NEW_ARTICLES";


    private static final String LAST_NEW_BOOKS_UPDATE_DATE_MS = "LAST_NEW_BOOKS_UPDATE_DATE";

    private static final String APP_LAST_UPDATED_TIME = "APP_LAST_UPDATED_TIME";


    private static DataStoreManager instance;
    private MySharedPreferences sharedPreferences;
    private DbConnection dbConnection;

    //LOGIN
    public static void saveStatus(boolean isLogin) {
        getInstance().sharedPreferences.putBooleanValue(PREF_IS_LOGIN, isLogin);
    }

    public static boolean getStatus() {
        return getInstance().sharedPreferences.getBooleanValue(PREF_IS_LOGIN);
    }

    public static void saveUser(User user) {
        // A null user is ignored, leaving any user saved earlier in place.
        if (user != null) {
            String jsonObject = user.toJson();
            getInstance().sharedPreferences.putStringValue(PREF_USER, jsonObject);
        }
    }

    public static void removeUser() {
        // Putting null into SharedPreferences removes the key, so getUser then reads the default
        // empty string.
        getInstance().sharedPreferences.putStringValue(PREF_USER, null);
    }

    public static User getUser() {
        String jsonObject = getInstance().sharedPreferences.getStringValue(PREF_USER);
        Gson gson = new Gson();
        // Gson returns null for empty input, so this gives null when no user has been saved.
        return gson.fromJson(jsonObject, User.class);
    }

    public static void saveToken(String token) {
        getInstance().sharedPreferences.putStringValue(PREF_TOKEN_USER, token);
    }

    public static String getToken() {
        // Returns an empty string when no user token was saved.
        return getInstance().sharedPreferences.getStringValue(PREF_TOKEN_USER);
    }

    public static void saveVersionCode(String versionCode) {
        getInstance().sharedPreferences.putStringValue(PREF_VERSION, versionCode);
    }

    public static String getVersionCode() {
        return getInstance().sharedPreferences.getStringValue(PREF_VERSION);
    }

    /**
     * Keeps the list under key most recent first, with one copy per id: the first entry with the
     * same id is removed and the book goes to the front. For example, ids [2, 5, 7] plus book 5
     * become [5, 2, 7]. The book and its id must be non-null, since equals is called on the id.
     */
    public static void addBook(Book book, String key) {
        List<Book> listBook;
        listBook = getListBook(key);
        for (int i = 0; i < listBook.size(); i++) {
            if (book.getId().equals(listBook.get(i).getId())) {
                listBook.remove(i);
                // Stopping at the first match is enough while the list holds each id once, which
                // this method keeps true.
                break;
            }
        }
        listBook.add(0, book);
        getInstance().sharedPreferences.putStringValue(key, new Gson().toJson(listBook));
    }


    public static List<Book> getListBook(String key) {
        String jsonBook = getInstance().sharedPreferences.getStringValue(key, "");
        if (!jsonBook.isEmpty()) {
            // The anonymous TypeToken keeps the generic element type, so Gson builds Book objects
            // rather than maps.
            return new Gson().fromJson(jsonBook, new TypeToken<ArrayList<Book>>() {
            }.getType());
        } else {
            return new ArrayList<>();
        }
    }

    public static void clearBook(String key) {
        // Writes empty text rather than removing the key; getListBook treats that as no list and
        // returns a new empty one.
        getInstance().sharedPreferences.putStringValue(key, "");
    }

    //SETTING SHARED
    public static void putInt(String key, int value) {
        getInstance().sharedPreferences.putIntValue(key, value);
    }

    public static int getInt(String key, int defaultValue) {
        // Falls back to defaultValue when the key was never written.
        return getInstance().sharedPreferences.getIntValue(key, defaultValue);
    }


    public static boolean getBoolean(String key) {
        // Returns false for a key that was never written.
        return getInstance().sharedPreferences.getBooleanValue(key);
    }

    public static void putBoolean(String key, boolean value) {
        getInstance().sharedPreferences.putBooleanValue(key, value);
    }


    public static int getSettingTextSize() {
        // Text size is 12 until setSettingTextSize stores another value.
        return DataStoreManager.getInt(KEY_SETTING_TEXT_SIZE, 12);
    }

    public static void setSettingTextSize(int size) {
        DataStoreManager.putInt(KEY_SETTING_TEXT_SIZE, size);
    }

    public static boolean getSettingScreenOn() {
        return DataStoreManager.getBoolean(KEY_SETTING_SCREEN_ON);
    }

    public static void setSettingScreenOn(boolean isScreen) {
        DataStoreManager.putBoolean(KEY_SETTING_SCREEN_ON, isScreen);
    }

    public static boolean getSettingCheckNew() {
        return DataStoreManager.getBoolean(KEY_SETTING_CHECK_NEW_ARTICLES);
    }

    public static void setSettingCheckNew(boolean isCheckNew) {
        DataStoreManager.putBoolean(KEY_SETTING_CHECK_NEW_ARTICLES, isCheckNew);
    }

//Setup
    public static void saveFirstInstall(boolean isInstallFirst) {
        getInstance().sharedPreferences.putBooleanValue(CHECK_FIRST_INSTALL_APP, isInstallFirst);
    }

    public static boolean getFirstInstall() {
        // Returns false until saveFirstInstall has stored a value.
        return getInstance().sharedPreferences.getBooleanValue(CHECK_FIRST_INSTALL_APP);
    }

    public static void saveLastNewBooksUpdateDate(long time) {
        getInstance().sharedPreferences.putLongValue(LAST_NEW_BOOKS_UPDATE_DATE_MS, time);
    }

    public static long getLastNewBookUpdateDateMs() {
        // Returns 0 when no time has been saved yet.
        return getInstance().sharedPreferences.getLongValue(LAST_NEW_BOOKS_UPDATE_DATE_MS);
    }

    public static void saveAppLastUpdatedTime(long time) {
        getInstance().sharedPreferences.putLongValue(APP_LAST_UPDATED_TIME, time);
    }

    public static long getAppLastUpdatedTime() {
        // Returns 0 when no time has been saved yet.
        return getInstance().sharedPreferences.getLongValue(APP_LAST_UPDATED_TIME);
    }

//Database
    public static ArrayList<Book> getBookByCategory(int idCategory) {
        return getInstance().dbConnection.getBookByCategory(idCategory);
    }

    public static ArrayList<Book> getListBookFeature() {
        return getInstance().dbConnection.getListBookFeature();
    }


    public static ArrayList<Book> getListBookHot(){
        return getInstance().dbConnection.getListBookHot();
    }

    public static ArrayList<Book> getListBookNew(){
        return getInstance().dbConnection.getListBookNew();
    }

    public static ArrayList<Book> getListBookTop(){
        return getInstance().dbConnection.getListBookTop();
    }

    public static ArrayList<Book> getAllBook() {
        return getInstance().dbConnection.getAllBook();
    }

    public static ArrayList<Book> getNewBook() {
        return getInstance().dbConnection.getNewBook();
    }

    public static ArrayList<Book> getListBookBy(String key) {
        return getInstance().dbConnection.getListBook(key);
    }

    public static ArrayList<Book> getListBookByName(String name) {
        return getInstance().dbConnection.getListBookByName(name);
    }
    public static  ArrayList<Category> getListCategory() {
        return getInstance().dbConnection.getListCategory();
    }
    public static void saveListBook(ArrayList<Book> books) {
        // Saves one book at a time in list order through the connection; a null list throws
        // NullPointerException.
        for(Book b : books){
            getInstance().dbConnection.saveBook(b);
        }
    }

    public static void saveBook(Book book){
        getInstance().dbConnection.saveBook(book);
    }

    public static int getSizeNewBook() {
       // Loads the whole saved new-book list just to count it.
       return getInstance().dbConnection.getNewBookSave().size();
    }
    public static ArrayList<Book> getNewBookSave() {
        return getInstance().dbConnection.getNewBookSave();
    }


    public static void saveBookHistory(Book book){
        getInstance().dbConnection.saveBookHistory(book);
    }

    public static ArrayList<Book> getListBookHistory() {
        return getInstance().dbConnection.getListBookHistory();
    }

    public static void saveBookBookmark(Book book, boolean isBookmark){
        getInstance().dbConnection.saveBookBookmark(book, isBookmark);
    }

    public static boolean getIsBookmark(Book book){
        return getInstance().dbConnection.getIsBookmark(book);
    }

    public static ArrayList<Book> getListBookBookmark() {
        return getInstance().dbConnection.getListBookBookmark();
    }

    public static boolean deleteBooksNew() {
        return getInstance().dbConnection.deleteBooksNew();
    }

    public static void deleteNewBooksByName(ArrayList<Book> bookList) {
        getInstance().dbConnection.deleteNewBooksByName(bookList);
    }
}
