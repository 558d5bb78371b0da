/*
 * Keeps config values as text rows in one SQLite table, keyed by cfg_key. getInstance hands out
 * one helper per application context, and every read or write opens the database through
 * SQLiteOpenHelper on demand.
 */
package com.calvomex.config.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The config table: one value per key (keys from CommConstants), one database per application.
 */
public class DBUtils extends SQLiteOpenHelper {
    private static final String DB_NAME = "mycfig.db";
    private static final int DB_VERSION = 1;

    private static DBUtils mInstance = null;

    private final Context mContext;

    public static synchronized DBUtils getInstance(Context cx) {
        Context app = cx.getApplicationContext() != null ? cx.getApplicationContext() : cx;
        // A helper is rebuilt only when the application context differs from the one it was built
        // with; the same context always gets the same instance.
        if (mInstance == null || mInstance.mContext != app) {
            mInstance = new DBUtils(app);
        }
        return mInstance;
    }

    private DBUtils(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The primary key on cfg_key makes each key hold at most one row, which insertCfg relies
        // on.
        db.execSQL("CREATE TABLE config (cfg_key TEXT PRIMARY KEY, cfg_value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The key's value, or null when the table has none.
     */
    public String queryCfgValueByKey(String key) {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT cfg_value FROM config WHERE cfg_key = ?",
                new String[]{key});
        try {
            // Gives the first column of the first row, or null when no row matches; the cursor is
            // closed on every path.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Stores the value, replacing any earlier one of the key.
     */
    public void insertCfg(String key, String value) {
        // INSERT OR REPLACE overwrites the row of an existing key, and the bound arguments keep
        // key and value out of the SQL text.
        getWritableDatabase().execSQL("INSERT OR REPLACE INTO config (cfg_key, cfg_value) VALUES (?, ?)",
                new Object[]{key, value});
    }
}
