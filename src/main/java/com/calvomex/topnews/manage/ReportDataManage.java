/*
 * Sends user activity and failure reports as asynchronous form posts through
 * OkHttpClientManager.postAsyn, with null as the second argument. The five article actions share
 * reportInterestData, which posts artid, acttype and model. The share and recommend-click variants
 * first log and skip the post when artid or model is empty. The two error reports serialize their
 * payload with Gson and post it as content along with a type tag and the current user's mid.
 */
package com.calvomex.topnews.manage;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.calvomex.topnews.model.ReportBean;
import com.calvomex.topnews.model.ShareNewItem;
import com.calvomex.topnews.presenter.BaseEventPresenter;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.calvomex.topnews.utils.UserConfig;

public class ReportDataManage extends BaseEventPresenter {

    //实例对象
    private static ReportDataManage instance;

    private ReportDataManage() {
    }

    /**
     * Creates the single instance lazily, taking the lock only while none exists yet.
     */
    public static ReportDataManage getInstance() {
        if (instance == null) {
            synchronized (ReportDataManage.class) {
                if (instance == null) {
                    instance = new ReportDataManage();
                }
            }
        }
        return instance;
    }

    /**
     * 上报语音播放
     * @param artid 文章id
     * @param model userpop 用户  gov 官方  webuser 网页用户
     */
    public void reportVoicePlay(String artid, String model) {
        // Posted without an empty-field check, unlike the share and click reports.
        reportInterestData(artid,model, "play");
    }
    /**
     * 上报文章浏览
     * @param artid 文章id
     * @param model userpop 用户  gov 官方  webuser 网页用户
     */
    public void reportArticleBrowse(String artid, String model) {
        reportInterestData(artid,model, "view");
    }
    /**
     * 上报文章分享数据
     * @param artid 文章id
     * @param model userpop 用户  gov 官方  webuser 网页用户
     */
    public void reportArticleShareData(String artid, String model) {

        if (TextUtils.isEmpty(artid) || TextUtils.isEmpty(model)) {
            XLog.e("上报分享数据不全");
        } else
            reportInterestData(artid,model,"share");
    }
    /**
     * 上报文章数据
     * @param artid 文章id
     * @param model gov/webuser/userpop
     */
    public void reportArticleClickRecommend(String artid, String model) {

        if (TextUtils.isEmpty(artid) || TextUtils.isEmpty(model)) {
            XLog.e("上报文章点击数据不全");
        } else
            reportInterestData(artid,model,"rec_click");
    }

    /**
     * 上报文章数据
     * @param artid 文章id
     * @param model gov/webuser/userpop
     */
    public void reportArticleUnlikeData(String artid, String model) {
        reportInterestData(artid,model,"dislike");
    }

    /**
     * The third argument becomes acttype; callers here pass play, view, share, rec_click or
     * dislike.
     */
    public void reportInterestData(String artid, String model, String view) {
        OkHttpClientManager.postAsyn("http://news.example:82/v3/reportMbAct", null, new OkHttpClientManager.Param("artid", artid)
                , new OkHttpClientManager.Param("acttype", view), new OkHttpClientManager.Param("model",model));
    }

    /**
     * 上报广告收益错误
     * @param artid artid
     * @param incomeType incomeType
     * @param responseCode response
     */
    public void reportAddIncomeError(String artid, String incomeType, String responseCode) {
        // The three strings are wrapped in a ReportBean and sent as one JSON string in the content
        // field.
        ReportBean me= new ReportBean(artid,incomeType,responseCode);
        String data = new Gson().toJson(me);

        OkHttpClientManager.postAsyn("http://news.example:82/v3/reportMbShareFailLog", null,
                new OkHttpClientManager.Param("type", "addincome"),
                new OkHttpClientManager.Param("mid", UserConfig.getConfig().getUserInfo().getMid()),
                new OkHttpClientManager.Param("content", data));
    }


    /**
     * 上报分享错误
     * @param mShareNewItem response
     */
    public void reportShareError(ShareNewItem mShareNewItem) {
        // The whole ShareNewItem is serialized as the content, tagged with type share.
        String data = new Gson().toJson(mShareNewItem);
        OkHttpClientManager.postAsyn("http://news.example:82/v3/reportMbShareFailLog", null,
                new OkHttpClientManager.Param("type", "share"),
                new OkHttpClientManager.Param("mid", UserConfig.getConfig().getUserInfo().getMid()),
                new OkHttpClientManager.Param("content", data));
    }


}
