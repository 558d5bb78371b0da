/*
 * Base for the network presenters. attach stores the Context and then calls the overridable
 * loadDataFromServer, which is empty by default. Subclasses also get an isRequest flag, a
 * query-param helper that skips empty values, and judgeResponseCode. That method first checks
 * newsendtime for a new recommend deadline, then opens login on code 101, and reports success only
 * for code 200 while a Context is attached.
 */
package com.calvomex.topnews.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.calvomex.topnews.activity.AppLoginActivity;
import com.calvomex.topnews.model.BaseModel;
import com.calvomex.topnews.model.MessageEvent;
import com.calvomex.topnews.utils.MaiYaUtils;
import com.calvomex.topnews.utils.OnlineConfiguration;

import org.greenrobot.eventbus.EventBus;

/**
 * 业务基类
 */

public abstract class BaseEventPresenter extends BasePresenter {

    /**
     * Not set here. Subclasses set it before a request and clear it in the callbacks to drop
     * overlapping calls.
     */
    protected boolean isRequest = false;

    @Override
    public void attach(Context context) {
        // The Context is stored before the load so that a request started from loadDataFromServer
        // can use mContext.
        super.attach(context);
        loadDataFromServer();
    }

    protected void loadDataFromServer(){

    }

    public StringBuilder putRequestParam(StringBuilder requestUrl, String key, String param) {
        // Null or empty values are skipped, so a null page leaves the URL unchanged.
        if (!TextUtils.isEmpty(param)) {
            String prifix = MaiYaUtils.checkedPrifix(requestUrl.toString());
            requestUrl.append(prifix).append(key).append("=").append(param);
        }
        return requestUrl;
    }

    public boolean isRequest() {
        return isRequest;
    }

    /**
     * 判断返回的状态码执行对应的方法
     *
     * @param response 基本模型
     */
    protected boolean judgeResponseCode(BaseModel response) {
        boolean isOk = false;
        judgeRecommendId(response.getNewsendtime());
        // After detach mContext is null, so a 200 reply still returns false and a 101 opens
        // nothing.
        if (101 == response.getCode()
                && mContext != null) {
            mContext.startActivity(AppLoginActivity.getIntent(mContext));
        } else if (200 == response.getCode()
                && mContext != null) {
            isOk = true;
        }
        return isOk;
    }

    /**
     * 判断推荐的文章是否到期
     *
     * @param newsendtime 过期时间
     */
    private void judgeRecommendId(String newsendtime) {
        // Only a non-empty value that differs from the stored one is saved and announced, so a
        // deadline repeated in later replies posts the event just once.
        if (!TextUtils.isEmpty(newsendtime)
                && !newsendtime.equals(OnlineConfiguration.getInstance().get_24newsendtime())) {
            OnlineConfiguration.getInstance().set_24newsendtime(newsendtime);
            EventBus.getDefault().post(new MessageEvent(MessageEvent.Event.SHOW_24RECOMMEND_TIP));
        }
    }

    protected String getMsgNoNull(String msg, @NonNull String defaultValue) {
        return TextUtils.isEmpty(msg) ? defaultValue : msg;
    }
}
