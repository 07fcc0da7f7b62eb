/*
 * Wraps one private SharedPreferences file, named by FRUITY_DROID_PREFERENCES, with typed get and
 * put methods keyed by string. Each method fetches the file again from the stored context. Each
 * put opens an editor, writes one value and commits it. Each get without a default returns 0,
 * false or an empty string when the key is absent.
 */
package com.telnelio.isadanislam.datastore;

import android.content.Context;
import android.content.SharedPreferences;

public class MySharedPreferences {
    private String TAG = getClass().getSimpleName();
    /**
     * Every method uses this file name, so changing it leaves all earlier values in the old file.
     */
    private static final String FRUITY_DROID_PREFERENCES = "MY_PREFERENCES";
    private Context mContext;

    /**
     * Keeps instances from being made without a context, which every method needs.
     */
    private MySharedPreferences() {
    }

    public MySharedPreferences(Context context) {
        mContext = context;
    }

    public void putLongValue(String key, long value) {
        SharedPreferences preferences = mContext.getSharedPreferences(FRUITY_DROID_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key,value);
        // commit writes to disk before it returns, blocking the calling thread; its boolean
        // success result is not checked here or in the other put methods.
        editor.commit();
    }

    public long getLongValue(String key) {
        SharedPreferences prefs = mContext.getSharedPreferences(FRUITY_DROID_PREFERENCES, Context.MODE_PRIVATE);
        // An absent key reads as 0.
        return prefs.getLong(key, 0);
    }

    public void putIntValue(String key, int value) {
        SharedPreferences preferences = mContext.getSharedPreferences(FRUITY_DROID_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }
    public int getIntValue(String key) {
        SharedPreferences prefs = mContext.getSharedPreferences(FRUITY_DROID_PREFERENCES, Context.MODE_PRIVATE);
        return prefs.getInt(key, 0);
    }

    public int getIntValue(String key, int defaultValue) {
        SharedPreferences prefs = mContext.getSharedPreferences(FRUITY_DROID_PREFERENCES, Context.MODE_PRIVATE);
        return prefs.getInt(key, defaultValue);
    }

    public void putStringValue(String key, String value) {
        SharedPreferences preferences = mContext.getSharedPreferences(FRUITY_DROID_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public String getStringValue(String key) {
        SharedPreferences prefs = mContext.getSharedPreferences(FRUITY_DROID_PREFERENCES, Context.MODE_PRIVATE);
        // An absent key yields an empty string.
        return prefs.getString(key, "");
    }

    public String getStringValue(String key, String defaultValue) {
        SharedPreferences prefs = mContext.getSharedPreferences(FRUITY_DROID_PREFERENCES, Context.MODE_PRIVATE);
        // Unlike the one-argument form, this lets the caller choose what an absent key returns,
        // including null.
        return prefs.getString(key, defaultValue);
    }

    /**
     * value is a boxed Boolean, so passing null fails when it is unboxed for putBoolean.
     */
    public void putBooleanValue(String key, Boolean value) {
        SharedPreferences preferences = mContext.getSharedPreferences(FRUITY_DROID_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean getBooleanValue(String key) {
        SharedPreferences prefs = mContext.getSharedPreferences(FRUITY_DROID_PREFERENCES, Context.MODE_PRIVATE);
        return prefs.getBoolean(key, false);
    }

    public void putFloatValue(String key, float value) {
        SharedPreferences preferences = mContext.getSharedPreferences(FRUITY_DROID_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    public float getFloatValue(String key) {
        SharedPreferences prefs = mContext.getSharedPreferences(FRUITY_DROID_PREFERENCES, Context.MODE_PRIVATE);
        // An absent key reads as 0.
        return prefs.getFloat(key, 0);
    }
}
