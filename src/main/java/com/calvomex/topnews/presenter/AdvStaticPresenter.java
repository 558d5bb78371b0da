/*
 * Reports one ad event: it builds a query string from the terminal info that AdTerInfoUtil gathers
 * for the Context, adds the caller's position id and action, and hands the URL to
 * OkHttpClientManager._getAsynFromServer. No result returns to the caller, and no state is kept
 * between calls.
 */
package com.calvomex.topnews.presenter;

import android.content.Context;

import com.calvomex.topnews.model.AdTerminalInfoBean;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.calvomex.topnews.utils.AdTerInfoUtil;

public class AdvStaticPresenter extends BaseEventPresenter {


    /**
     * 广告统计
     */
    public void sendAdStatic(Context context, String positionid, String action) {

        String advStaticUrl = "http://astats.sample-portal.example:6699/106001?";

        AdTerminalInfoBean terInfoBean = AdTerInfoUtil.getAdTerInfo(context);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(advStaticUrl);
        // The first field has no leading "&" because the base URL already ends in "?"; each later
        // field adds its own "&".
        stringBuilder.append("bn=").append(terInfoBean.getBrand());
        stringBuilder.append("&hm=").append(terInfoBean.getHsman());
        stringBuilder.append("&ht=").append(terInfoBean.getHstype());
        stringBuilder.append("&ov=").append(terInfoBean.getOsVer());
        stringBuilder.append("&si=").append(terInfoBean.getImsi());
        stringBuilder.append("&ei=").append(terInfoBean.getImei());
        stringBuilder.append("&nt=").append(terInfoBean.getNetworkType());
        stringBuilder.append("&ch=").append(terInfoBean.getChannelId());
        stringBuilder.append("&svm=").append(terInfoBean.getSdkVersionName());

        //安卓ID
        stringBuilder.append("&aid=").append(terInfoBean.getAndroidId());
        stringBuilder.append("&tid=").append(terInfoBean.getTransactionId());

        // Position id and action go in exactly as the caller passed them, and the at field is
        // always the fixed value 1.
        stringBuilder.append("&said=").append(positionid);
        stringBuilder.append("&act=").append(action);
        stringBuilder.append("&at=").append("1");

        // Every space in the whole URL is removed, including spaces inside values, so a brand of
        // "Mi Note" is sent as "MiNote".
        String strUrl = stringBuilder.toString().replaceAll(" ","");
        OkHttpClientManager._getAsynFromServer(strUrl);
    }
}
