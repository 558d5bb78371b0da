/*
 * Fetches the app list for the current user and passes it to the AppListMvpView given at
 * construction, with null standing for any failure. The request sends the user's mid and the same
 * device, screen and network details that AppListEventPresenter sends. It also checks whether this
 * app is allowed the usage-stats app op. loadDataFromServer is overridden with an empty body, so
 * attach starts no request, and callers must call getConfighDataFromService themselves.
 */
package com.calvomex.topnews.presenter;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.calvomex.topnews.model.AppListBean;
import com.calvomex.topnews.mvpview.AppListMvpView;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.calvomex.topnews.utils.AdTerInfoUtil;
import com.calvomex.topnews.utils.IyLog;
import com.calvomex.topnews.utils.UserConfig;
import com.squareup.okhttp.Request;

public class AppListPresenter extends BaseEventPresenter {

    private AppListMvpView mAppListMvpView;

    /**
     * The view is stored without a null check, and every result path calls it, so it must not be
     * null.
     */
    public AppListPresenter(AppListMvpView applistMvpView) {
        mAppListMvpView = applistMvpView;
    }

    /**
     * Empty so that attach in BaseEventPresenter triggers no network load for this screen.
     */
    @Override
    protected void loadDataFromServer() {
    }

    public void getConfighDataFromService(Context mContext) {
        // Any exception while reading mid or the display metrics, or while building params, is
        // logged and turned into a null result.
        try {
            String mid = UserConfig.getConfig().getUserInfo().getMid();
            IyLog.i("mid : " + mid);
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();

            OkHttpClientManager.postAsyn("http://news.sample-portal.example:82/v3/appIndex",
                    new OkHttpClientManager.ResultCallback<AppListBean>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            IyLog.i("request : " + request.toString());
                            IyLog.e("111Exception : ", e);
                            onAdverticementInfo(null);
                        }

                        @Override
                        public void onResponse(AppListBean response) {
                            IyLog.i("response : " + response.toString());
                            // Only the code is checked, not judgeResponseCode. So a 101 reply does
                            // not open login, the newsendtime check is skipped, and any code other
                            // than 200 reaches the view as null.
                            if (response.getCode() == 200) {
                                onAdverticementInfo(response);
                            } else {
                                onAdverticementInfo(null);
                            }
                        }
                    },
                    new OkHttpClientManager.Param("mid", mid),
                    new OkHttpClientManager.Param("brand", Build.BRAND),//品牌
                    new OkHttpClientManager.Param("hsman", Build.PRODUCT),
                    new OkHttpClientManager.Param("hstype", Build.MODEL),//手机型号
                    new OkHttpClientManager.Param("osver", Build.VERSION.RELEASE),//版本
                    new OkHttpClientManager.Param("width", dm.widthPixels + ""),
                    new OkHttpClientManager.Param("height", dm.heightPixels + ""),
                    new OkHttpClientManager.Param("networktype", AdTerInfoUtil.getNetworkType(mContext) + ""),
                    new OkHttpClientManager.Param("mac", AdTerInfoUtil.getLocalMacAddress(mContext)),
                    new OkHttpClientManager.Param("cpu", AdTerInfoUtil.getCpuString()),
                    new OkHttpClientManager.Param("dpi", AdTerInfoUtil.getDpi(mContext) + ""),
                    new OkHttpClientManager.Param("androidid", AdTerInfoUtil.getAndroidId(mContext)),
                    new OkHttpClientManager.Param("useragent", AdTerInfoUtil.getCurrentUserAgent(mContext)),
                    new OkHttpClientManager.Param("screenmd", AdTerInfoUtil.getDensity(mContext))
            );
        } catch (Exception e) {
            IyLog.e("222Exception : ", e);
            onAdverticementInfo(null);
        }
    }

    /**
     * All results reach the view through here. A non-null bean always came with code 200.
     */
    private void onAdverticementInfo(AppListBean mAdverticementInfo) {
        mAppListMvpView.onAdverticementInfo(mAdverticementInfo);
    }

    /**
     * 检查是否打开获取手机应用使用统计权限
     */
    public boolean hasPermission(Context context) {
        AppOpsManager appOps;
        // On API level 19 and below no check runs and mode stays 0, which equals
        // AppOpsManager.MODE_ALLOWED, so the method returns true.
        int mode = 0;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // checkOpNoThrow returns a mode instead of throwing. Any mode other than MODE_ALLOWED,
            // MODE_DEFAULT included, makes the method return false.
            mode = appOps.checkOpNoThrow("android:get_usage_stats", android.os.Process.myUid(), context.getPackageName());
        }
        if (mode == AppOpsManager.MODE_ALLOWED) {
            return true;
        } else {
            return false;
        }
    }
}
