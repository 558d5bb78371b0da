/*
 * Fetches the article behind a push message and hands it to a SimpleNewsContentMvpView.
 * dealPushData builds a request from the model, the ctype and a token holding the article id. It
 * then reports success with the response data, or failure with null.
 */
package com.calvomex.topnews.presenter;

import com.calvomex.topnews.model.HtmlBean;
import com.calvomex.topnews.model.MessageModel;
import com.calvomex.topnews.mvpview.SimpleNewsContentMvpView;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.calvomex.topnews.utils.UserConfig;
import com.squareup.okhttp.Request;

public class SimpleNewsContentPresenter extends BaseEventPresenter {

    private SimpleNewsContentMvpView mSimpleNewsContentMvpView;

    public SimpleNewsContentPresenter(SimpleNewsContentMvpView simpleNewsContentMvpView) {
        mSimpleNewsContentMvpView = simpleNewsContentMvpView;
    }

    public void dealPushData(String articleid, String model, String ctype) {
        HtmlBean htmlBean = new HtmlBean();
        htmlBean.setArtid(articleid);

        // The article id reaches the server only inside the token built from HtmlBean, while model
        // and ctype are appended to the query as given.
        String jpushRequest = "http://api.example:82/v3/plushDetail" + "?model=" + model + "&ctype=" + ctype + "&token=" + UserConfig.getConfig().BuidParam(htmlBean);

        OkHttpClientManager.getAsynFromServerNoToken(jpushRequest, new OkHttpClientManager.ResultCallback<MessageModel>() {
            @Override
            public void onError(Request request, Exception e) {
                mSimpleNewsContentMvpView.onDealPushData(false, null);
            }

            @Override
            public void onResponse(MessageModel response) {
                // Network errors and responses rejected by judgeResponseCode both end in
                // onDealPushData(false, null).
                if (judgeResponseCode(response)) {
                    mSimpleNewsContentMvpView.onDealPushData(true, response.getData());
                } else {
                    mSimpleNewsContentMvpView.onDealPushData(false, null);
                }
            }
        });
    }
}
