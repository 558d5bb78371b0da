/*
 * Reads and writes typed settings in one private SharedPreferences file. put picks the editor
 * method from the value's runtime type and commits, while each getter reads the same file and
 * falls back to a default for a missing key. A value must be read back with the getter for the
 * type it was stored as: a Double, for example, falls to the text branch and is read with
 * getString.
 */
package com.calvomex.topnews.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The news module's settings, kept in one SharedPreferences file.
 */
public class SPUtil {

    /**
     * Every key shares this one file, so callers must keep their key names distinct.
     */
    private static final String FILE_NAME = "maiya_config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a String, Integer, Long, Boolean or Float under key; anything else is stored as its
     * text. Returns whether it was written.
     */
    public static boolean put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // String values and any type not matched above land here as toString text.
            editor.putString(key, value == null ? null : value.toString());
        }
        // commit writes synchronously and reports success, so put blocks the calling thread until
        // the write ends.
        return editor.commit();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static String getString(Context context, String key) {
        // A missing key reads as the empty string, not null.
        return getString(context, key, "");
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static int getInt(Context context, String key) {
        // A missing key reads as 0, which looks the same as a stored 0.
        return getInt(context, key, 0);
    }

    public static long getLong(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }
}
