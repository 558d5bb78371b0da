/*
 * Sets up process-wide services when the app starts and gives static access to the application
 * context and the account database manager. onCreate stores the instance, initialises DbHelper and
 * logging, then copies a saved device id from preferences into the "mk_oaid" system property. It
 * then asks DemoHelper for device ids, initialises LitePal on a separate thread, and starts
 * MFApkService.
 */
package com.seldarix.account.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.seldarix.account.bean.AccountModel;
import com.seldarix.account.db.database.DBManager;
import com.seldarix.account.db.database.DbHelper;
import com.seldarix.account.util.DemoHelper;
import com.calvomex.config.service.MFApkService;
import com.calvomex.topnews.MaiYaAppliaction;
import com.calvomex.topnews.utils.SPUtil;

import org.litepal.LitePal;

public class AccountApplication extends Application {

    private static AccountApplication mInstance;

    public static Context getInstance() {
        return mInstance;
    }
    public static float screenDensity;
    public static String oaid = "";

    @Override
    public void onCreate() {
        super.onCreate();

        mInstance = this;
        DbHelper.getInstance().init(this);
        XLog.init(2);
        MaiYaAppliaction.setContext(this);
        // The saved id is copied first so the property is set at once on later launches, before
        // the lookup below reports; an empty stored string leaves the property unset.
        String oid = SPUtil.getString(this, "mk_oaid", "");
        if (!TextUtils.isEmpty(oid)) {
            System.setProperty("mk_oaid", oid);
        }

        DemoHelper demoHelper=new DemoHelper(new DemoHelper.AppIdsUpdater() {
            @Override
            public void OnIdsAvalid(@NonNull String ids) {
                // Each id reported here replaces the static field, the system property and the
                // stored preference, so the next launch restores it.
                oaid = ids;
                System.setProperty("mk_oaid", oaid);
                SPUtil.put(AccountApplication.this, "mk_oaid", ids);
            }
        });
        demoHelper.getDeviceIds(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                LitePal.initialize(getApplicationContext());
            }
        }).start();
        new MFApkService().oninit(this);


    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so MultiDex is installed before any startup code
        // loads classes.
        MultiDex.install(base);
    }

    /**
     * Works only after onCreate has called DbHelper.init.
     */
    public static DBManager<AccountModel, Long> getDbManager() {
        return DbHelper.getInstance().author();
    }
}
