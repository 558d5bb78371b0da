/*
 * Reads and writes booleans and strings in the private preferences file account_config, which is
 * fetched from the application instance on each call. The getters return defValue when a key is
 * missing. The put methods use apply, which updates the values in memory at once and writes them
 * to disk in the background.
 */
package com.seldarix.account.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.seldarix.account.app.AccountApplication;

/**
 * The account book's settings, in the application's preferences file.
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "account_config";

    private static SharedPreferences prefs() {
        return AccountApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
