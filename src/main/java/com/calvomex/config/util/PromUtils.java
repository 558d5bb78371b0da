/*
 * Lazily created singleton that reads and writes the magic-data string. It keeps one copy in
 * DBUtils storage and another in private SharedPreferences. Reads prefer the database and fall
 * back to the preferences.
 */
package com.calvomex.config.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.calvomex.config.contants.CommConstants;

public class PromUtils {
    private static PromUtils mInstance = null;

    private static Context mContext = null;

    public static PromUtils getInstance(Context cx) {

        // Every call replaces the stored Context, even once the instance exists, so later reads
        // and writes use the last Context passed in.
        mContext = cx;

        if (mInstance == null) {
            mInstance = new PromUtils();
        }

        return mInstance;
    }

    private PromUtils() {

    }

    public String getMagicData() {
        String magicdata = DBUtils.getInstance(mContext).queryCfgValueByKey(CommConstants.CONFIG_MAGIC_DATA);

        // A null or empty database value falls back to the preferences, which give an empty string
        // if the key is absent.
        if (TextUtils.isEmpty(magicdata)) {
            SharedPreferences sp = mContext.getSharedPreferences(CommConstants.SHARED_PREFERENCE_CONFIG, Context.MODE_PRIVATE);
            magicdata = sp.getString(CommConstants.CONFIG_MAGIC_DATA, "");
        }

        return magicdata;
    }

    public String saveMagicData(String magicdata) {
        DBUtils.getInstance(mContext).insertCfg(CommConstants.CONFIG_MAGIC_DATA, magicdata);

        SharedPreferences sp = mContext.getSharedPreferences(CommConstants.SHARED_PREFERENCE_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putString(CommConstants.CONFIG_MAGIC_DATA, magicdata);
        // commit writes synchronously, so the value is stored before this method returns it.
        ed.commit();

        return magicdata;
    }

}
