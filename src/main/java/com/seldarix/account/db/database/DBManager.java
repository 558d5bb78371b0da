package com.seldarix.account.db.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The store of one table: rows of M keyed by K. Subclasses map a model to its columns and back;
 * values always go to SQLite as parameters.
 */
public abstract class DBManager<M, K> {
    private final SQLiteOpenHelper mHelper;
    private final String mTable;

    protected DBManager(SQLiteOpenHelper helper, String table) {
        mHelper = helper;
        mTable = table;
    }

    protected abstract ContentValues toValues(M model);

    protected abstract M fromCursor(Cursor cursor);

    protected abstract K toKey(long rowId);

    /**
     * Inserts the model and returns its new key, or null when SQLite refused the row.
     */
    public K insert(M model) {
        long rowId = mHelper.getWritableDatabase().insert(mTable, null, toValues(model));
        return rowId == -1 ? null : toKey(rowId);
    }

    /**
     * Rows matching selection ("col = ?" placeholders filled from args, null for all rows), in
     * orderBy order.
     */
    public List<M> query(String selection, String[] args, String orderBy) {
        List<M> list = new ArrayList<>();
        try (Cursor cursor = mHelper.getReadableDatabase().query(mTable, null, selection, args, null, null, orderBy)) {
            while (cursor.moveToNext()) {
                list.add(fromCursor(cursor));
            }
        }
        return list;
    }
}
