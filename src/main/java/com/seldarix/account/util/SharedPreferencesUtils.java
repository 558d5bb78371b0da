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
}
