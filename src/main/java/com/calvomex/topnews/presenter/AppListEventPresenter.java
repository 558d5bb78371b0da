/*
 * Uploads one app event (download, install or use, as the type constants are named) for the
 * current user and reports the outcome through a ResultListener. The request carries the user's
 * mid from UserConfig, device and screen details from Build, DisplayMetrics and AdTerInfoUtil, and
 * the app's id, package name, type and use time. Success, server rejection, network failure and
 * setup errors all end in onUploadResponse, and every failure case uses false, 0 and null.
 */
package com.calvomex.topnews.presenter;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.calvomex.topnews.model.AppListUploadResponseBean;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.calvomex.topnews.utils.AdTerInfoUtil;
import com.calvomex.topnews.utils.UserConfig;
import com.squareup.okhttp.Request;

public class AppListEventPresenter extends BaseEventPresenter {

    /**
     * Holds null, so passing it as useTime hands the usetime param to OkHttpClientManager with a
     * null value.
     */
    public static final String APP_LIST_USETIME_NULL = null;
    /**
     * Values for the type argument, sent unchanged as the type param.
     */
    public static final String APP_LIST_UPLOAD_TYPE_DOWNLOAD = "1";
    public static final String APP_LIST_UPLOAD_TYPE_INSTALL = "2";
    public static final String APP_LIST_UPLOAD_TYPE_USE = "3";

    /**
     * rewardType and fen carry data only when isSuccess is true; on failure they are always 0 and
     * null.
     */
    public interface ResultListener {
        void onUploadResponse(boolean isSuccess,int rewardType,String fen);
    }

    public void updateLogToService(Context mContext, String appId, String packageName, final String type, String useTime, final ResultListener resultListener) {
        // Covers reading mid and the display metrics and building the params, so an exception
        // there reports failure instead of propagating. For example, a null user info from
        // UserConfig raises an exception that ends here.
        try {
        String mid = UserConfig.getConfig().getUserInfo().getMid();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();

        OkHttpClientManager.postAsyn("http://news.sample-portal.example:82/v3/appStats",
                new OkHttpClientManager.ResultCallback<AppListUploadResponseBean>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Network and parse failures give the same result as a rejected reply, so
                        // the listener cannot tell them apart.
                        resultListener.onUploadResponse(false,0,null);
                    }

                    @Override
                    public void onResponse(AppListUploadResponseBean response) {
                        // Success needs code 200 and a non-null fen. A 200 reply without fen
                        // counts as failure and its reward type is dropped to 0. judgeResponseCode
                        // is not used here, so code 101 does not open the login screen.
                        if(response.getCode() == 200 && response.getFen() != null) {
                            resultListener.onUploadResponse(true,response.getRewardtype(),response.getFen());
                        } else {
                            resultListener.onUploadResponse(false,0,null);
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
                new OkHttpClientManager.Param("screenmd", AdTerInfoUtil.getDensity(mContext)),
                new OkHttpClientManager.Param("appid", appId),
                new OkHttpClientManager.Param("packagename", packageName),
                new OkHttpClientManager.Param("type", type),
                new OkHttpClientManager.Param("usetime", useTime)
        );
        } catch (Exception e) {
            resultListener.onUploadResponse(false,0,null);
        }
    }
}
