/*
 * Loads the day's topics for the audio model and hands them to a TopicsMvpView.
 */
package com.calvomex.topnews.presenter;

import com.calvomex.topnews.model.TopicsModel;
import com.calvomex.topnews.mvpview.TopicsMvpView;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.calvomex.topnews.utils.UserConfig;
import com.squareup.okhttp.Request;

import java.util.HashMap;

public class TopicsPresenter extends BaseEventPresenter {

    private TopicsMvpView mTopicsMvpView;

    public TopicsPresenter(TopicsMvpView mTopicsMvpView) {
        this.mTopicsMvpView = mTopicsMvpView;
    }

    /**
     * 获取海选话题
     */
    public void getAudioDayTopics() {
        // The request carries the current member id and a fixed model of "yuyin" as its two posted
        // fields.
        HashMap<String, String> stringMap = new HashMap<String, String>();

        stringMap.put("mid", UserConfig.getConfig().getUserInfo().getMid());
        stringMap.put("model", "yuyin");

        // If postAsyn throws instead of calling back, the exception is caught and the view hears
        // nothing.
        try {
            OkHttpClientManager.postAsyn("http://api.example:82/v3/getDayTopics", new OkHttpClientManager.ResultCallback<TopicsModel>() {
                @Override
                public void onError(Request request, Exception e) {
                    mTopicsMvpView.onTopics(null);
                }

                @Override
                public void onResponse(TopicsModel response) {
                    // The view gets the topic list only when judgeResponseCode accepts the
                    // response and its code is 200. Otherwise, and on network errors, it gets
                    // null.
                    if (judgeResponseCode(response) && response.getCode() == 200) {
                        mTopicsMvpView.onTopics(response.getTopics());
                    } else {
                        mTopicsMvpView.onTopics(null);
                    }
                }
            }, stringMap);
        } catch (Exception e) {

        }
    }

}
