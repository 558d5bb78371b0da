package com.seldarix.account.db.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.seldarix.account.bean.AccountModel;
import com.seldarix.account.bean.CardModel;

/**
 * Opens the account book's database (account.db) and hands out the store of each table: bills
 * and bank cards.
 */
public class DbHelper {
    private static final String DB_NAME = "account.db";
    private static final int DB_VERSION = 1;
    private static final DbHelper INSTANCE = new DbHelper();

    private OpenHelper mOpenHelper;
    private DBManager<AccountModel, Long> mAccountManager;
    private DBManager<CardModel, Long> mCardManager;

    public static DbHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Called by the application before any store is used; a second call closes the first database.
     */
    public void init(Context context) {
        if (mOpenHelper != null) {
            mOpenHelper.close();
        }
        OpenHelper helper = mOpenHelper = new OpenHelper(context.getApplicationContext());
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
        mCardManager = new DBManager<CardModel, Long>(helper, "card") {
            @Override
            protected ContentValues toValues(CardModel model) {
                ContentValues values = new ContentValues();
                values.put("bank", model.getBank());
                values.put("type", model.getType());
                values.put("phone", model.getPhone());
                values.put("credit_limit", model.getLimit());
                values.put("refund_day", model.getRefundDay());
                values.put("charge_off_day", model.getChargeOffDay());
                return values;
            }

            @Override
            protected CardModel fromCursor(Cursor cursor) {
                CardModel model = new CardModel();
                model.setId(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
                model.setBank(cursor.getString(cursor.getColumnIndexOrThrow("bank")));
                model.setType(cursor.getInt(cursor.getColumnIndexOrThrow("type")));
                model.setPhone(cursor.getString(cursor.getColumnIndexOrThrow("phone")));
                model.setLimit(cursor.getDouble(cursor.getColumnIndexOrThrow("credit_limit")));
                model.setRefundDay(cursor.getInt(cursor.getColumnIndexOrThrow("refund_day")));
                model.setChargeOffDay(cursor.getInt(cursor.getColumnIndexOrThrow("charge_off_day")));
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

    /**
     * The bank cards.
     */
    public DBManager<CardModel, Long> card() {
        return mCardManager;
    }

    private static class OpenHelper extends SQLiteOpenHelper {
        OpenHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE account (_id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER NOT NULL,"
                    + " classify TEXT NOT NULL, count REAL NOT NULL, date INTEGER NOT NULL, remark TEXT)");
            db.execSQL("CREATE TABLE card (_id INTEGER PRIMARY KEY AUTOINCREMENT, bank TEXT NOT NULL, type INTEGER NOT NULL,"
                    + " phone TEXT, credit_limit REAL, refund_day INTEGER, charge_off_day INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
