package com.seldarix.account.db.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.seldarix.account.bean.AccountModel;

/**
 * Opens the account book's database (account.db) and hands out the store of each table.
 */
public class DbHelper {
    private static final String DB_NAME = "account.db";
    private static final int DB_VERSION = 1;
    private static final DbHelper INSTANCE = new DbHelper();

    private DBManager<AccountModel, Long> mAccountManager;

    public static DbHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Called once by the application before any store is used.
     */
    public void init(Context context) {
        OpenHelper helper = new OpenHelper(context.getApplicationContext());
        mAccountManager = new DBManager<AccountModel, Long>(helper, "account") {
            @Override
            protected ContentValues toValues(AccountModel model) {
                ContentValues values = new ContentValues();
                values.put("type", model.getType());
                values.put("classify", model.getClassify());
                values.put("count", model.getCount());
                values.put("date", model.getDate());
                values.put("remark", model.getRemark());
                return values;
            }

            @Override
            protected AccountModel fromCursor(Cursor cursor) {
                AccountModel model = new AccountModel();
                model.setId(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
                model.setType(cursor.getInt(cursor.getColumnIndexOrThrow("type")));
                model.setClassify(cursor.getString(cursor.getColumnIndexOrThrow("classify")));
                model.setCount(cursor.getDouble(cursor.getColumnIndexOrThrow("count")));
                model.setDate(cursor.getLong(cursor.getColumnIndexOrThrow("date")));
                model.setRemark(cursor.getString(cursor.getColumnIndexOrThrow("remark")));
                return model;
            }

            @Override
            protected Long toKey(long rowId) {
                return rowId;
            }
        };
    }

    /**
     * The bills.
     */
    public DBManager<AccountModel, Long> author() {
        return mAccountManager;
    }

    private static class OpenHelper extends SQLiteOpenHelper {
        OpenHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE account (_id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER NOT NULL,"
                    + " classify TEXT NOT NULL, count REAL NOT NULL, date INTEGER NOT NULL, remark TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
