/*
 * Holds one shared set of storage helpers behind static methods: preferences, a database
 * connection, and offline and online quote sources. init must run first, because every accessor
 * goes through getInstance, which throws IllegalStateException until then. A later init replaces
 * every helper with a new set built from the given context.
 */
package com.telnelio.isadanislam.datastore;

import android.content.Context;

import com.telnelio.isadanislam.datastore.db.DbConnection;
import com.telnelio.isadanislam.model.Book;
import com.telnelio.isadanislam.model.IQuote;
import com.telnelio.isadanislam.model.OfflineQuote;
import com.telnelio.isadanislam.model.OnlineQuote;
import com.telnelio.isadanislam.util.StringUtil;

import java.util.List;

public  class BaseDataStore {
    protected MySharedPreferences sharedPreferences;
    protected DbConnection dbConnection;
    protected IQuote offlineQuote;
    protected IQuote onlineQuote;
    protected static BaseDataStore instance;

    public static void init(Context context) {
      instance = new BaseDataStore();
        BaseDataStore.instance.sharedPreferences = new MySharedPreferences(context);
        BaseDataStore.instance.dbConnection = new DbConnection(context);
        BaseDataStore.instance.offlineQuote = new OfflineQuote(context);
        // The online quote source is built around the offline one, so it has to be created after
        // it.
        BaseDataStore.instance.onlineQuote = new OnlineQuote(instance.offlineQuote);
    }

    public static BaseDataStore getInstance() {
        if (BaseDataStore.instance == null) {
            throw new IllegalStateException("Not initialized");
        }

        return instance;
    }

    private static final String KEY_PREF_IS_INSTALLED = "PREF_IS_INSTALLED";

    public static void setInstalled(boolean isInstalled) {
        getInstance().sharedPreferences.putBooleanValue(KEY_PREF_IS_INSTALLED, isInstalled);
    }

    public static boolean isInstalled() {
        // Returns false until setInstalled has stored a value.
        return getInstance().sharedPreferences.getBooleanValue(KEY_PREF_IS_INSTALLED);
    }
    public static String getCaching(String action) {
        // The action passes through StringUtil.getAction here and in saveCaching, so both methods
        // build the same cache key.
        return getInstance().dbConnection.getCaching(StringUtil.getAction(action));
    }

    public static void saveCaching(String action, String lastId, String json) {
        getInstance().dbConnection.saveCaching(StringUtil.getAction(action), lastId, json);
    }

    private static final String PREF_TOKEN_FCM = "PREF_TOKEN_FCM";
    public static void saveTokenFCM(String token) {
        getInstance().sharedPreferences.putStringValue(PREF_TOKEN_FCM, token);
    }

    public static String getTokenFCM() {
        // Returns an empty string when no token was saved.
        return getInstance().sharedPreferences.getStringValue(PREF_TOKEN_FCM);
    }

    public static IQuote getOfflineQuote() {
        return getInstance().offlineQuote;
    }
    public static IQuote getOnlineQuote(List<Book> bookQuotes) {
        // Updates the single shared online quote source with the given books and then returns it,
        // so every caller holds the same object and sees the latest list.
        getInstance().onlineQuote.update(bookQuotes);
        return getInstance().onlineQuote;
    }
}
