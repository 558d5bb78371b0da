package com.calvomex.topnews.presenter;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.Nullable;

import com.calvomex.topnews.MaiYaAppliaction;
import com.calvomex.topnews.mvpview.SettingMvpView;
import com.calvomex.topnews.utils.MaiYaUtils;

public class SettingPresenter extends BaseEventPresenter {

    private SettingMvpView mSettingMvpView;

    public SettingPresenter(SettingMvpView settingMvpView) {
        mSettingMvpView = settingMvpView;
    }

    public void checkedUpdate() {
    }

    private int getVersionCode() {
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
        int remoteCode = MaiYaUtils.getSafeInt(versionCode, locationCode);

        return remoteCode > locationCode;
    }
}
