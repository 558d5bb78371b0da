/*
 * Checks whether the server offers a newer app version for a SettingMvpView. checkedUpdate ignores
 * calls while one is running. On a code 200 response with data, it compares the remote versioncode
 * against the installed versionCode, stores the result in OnlineConfiguration, and passes the data
 * and the flag to the view. Every other outcome reports failure with no data.
 */
package com.calvomex.topnews.presenter;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.Nullable;

import com.calvomex.topnews.MaiYaAppliaction;
import com.calvomex.topnews.model.UpdateModel;
import com.calvomex.topnews.mvpview.SettingMvpView;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.calvomex.topnews.utils.MaiYaUtils;
import com.calvomex.topnews.utils.OnlineConfiguration;
import com.squareup.okhttp.Request;

public class SettingPresenter extends BaseEventPresenter {

    private SettingMvpView mSettingMvpView;

    public SettingPresenter(SettingMvpView settingMvpView) {
        mSettingMvpView = settingMvpView;
    }

    /** Asks the server for the newest version and tells the screen whether it is newer than this one. */
    public void checkedUpdate() {
        if (isRequest) {
            return;
        }
        isRequest = true;
        OkHttpClientManager.getAsynFromServer("http://api.example:82/v3/checkUpdate", new OkHttpClientManager.ResultCallback<UpdateModel>() {
            @Override
            public void onError(Request request, Exception e) {
                isRequest = false;
                mSettingMvpView.onCheckedUpdate(false, null, false);
            }

            @Override
            public void onResponse(UpdateModel response) {
                isRequest = false;
                // A missing data object counts as failure even with code 200.
                if (response.getCode() != 200 || response.getData() == null) {
                    mSettingMvpView.onCheckedUpdate(false, null, false);
                    return;
                }
                boolean hasNew = compareVersion(response.getData().getVersioncode());
                // 1 records that an update exists, and 0 that it does not.
                OnlineConfiguration.getInstance().setNeedUpdate(hasNew ? 1 : 0);
                mSettingMvpView.onCheckedUpdate(true, response.getData(), hasNew);
            }
        });
    }

    private int getVersionCode() {
        // 100 is returned if the package lookup fails.
        int versionCode = 100;
        try {
            PackageManager packageManager = MaiYaAppliaction.getContext().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(MaiYaAppliaction.getContext().getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    private boolean compareVersion(@Nullable String versionCode) {
        int locationCode = getVersionCode();
        // The local code is the default given to getSafeInt, so when that default is used the
        // codes are equal and no update is reported. With local 42, "43" gives true and "42" gives
        // false.
        int remoteCode = MaiYaUtils.getSafeInt(versionCode, locationCode);

        return remoteCode > locationCode;
    }
}
