/*
 * Reads and writes long values in one private SharedPreferences file through a single shared
 * instance; the caller's context is needed on every call.
 */
package com.calvomex.signall.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The sign-in library's own settings, in one SharedPreferences file.
 */
public class SharePersist {

    private static final String FILE_NAME = "signall_persist";
    private static final SharePersist INSTANCE = new SharePersist();

    public static SharePersist getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public long getLong(Context context, String key) {
        // 0 when the key was never stored.
        return sp(context).getLong(key, 0L);
    }

    public void putLong(Context context, String key, long value) {
        // apply writes to disk in the background, though the new value is readable at once.
        sp(context).edit().putLong(key, value).apply();
    }
}
