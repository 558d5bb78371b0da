/*
 * Loads a paged audio list for one category and model and passes pages or failures to the
 * AudioListMvpView. Three entry points share one URL builder and the inherited isRequest flag: a
 * call made while a request is in flight is dropped, and each callback clears the flag. mPage
 * holds the next page to load. A first load resets it to 1 and advances it on success, a refresh
 * always asks for page 1 and leaves it alone, and a load-more requests mPage and advances it on
 * success. The view receives 1, -1 or the current page number to tell which kind of load a result
 * belongs to.
 */
package com.calvomex.topnews.presenter;

import com.calvomex.topnews.model.AudioModel;
import com.calvomex.topnews.mvpview.AudioListMvpView;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.calvomex.topnews.utils.OnlineConfiguration;
import com.calvomex.topnews.utils.UserConfig;
import com.squareup.okhttp.Request;

import java.util.ArrayList;

/**
 * 音频列表
 */

public class AudioListPresenter extends BaseEventPresenter {

    private AudioListMvpView mNewsListMvpView;

    /**
     * Next page to request. It is 1 before any load and advances only after a successful first
     * load or load-more.
     */
    private int mPage = 1;

    private String mModel;
    /**
     * Category 0 also sends the user's likes preference; see getRequestStringBuidler.
     */
    private int mCatid;

    public AudioListPresenter(AudioListMvpView newsListMvpView, int catid, String model) {
        mNewsListMvpView = newsListMvpView;
        mCatid = catid;
        mModel = model;
    }


    /**
     * 获取新闻列表数据
     */
    public void getNewsListData() {
        if (isRequest) return;
        isRequest = true;
        // Paging restarts here. page and id are both null, and putRequestParam skips null values,
        // so the URL carries neither page nor pbid.
        mPage = 1;
        StringBuilder requestStringBuidler = getRequestStringBuidler(null, null);
        OkHttpClientManager.getAsynFromServer(requestStringBuidler.toString(), new OkHttpClientManager.ResultCallback<AudioModel>() {
            @Override
            public void onError(Request request, Exception e) {
                mNewsListMvpView.onNewsListDataFail(1);
                isRequest = false;
            }

            @Override
            public void onResponse(AudioModel response) {
                // judgeResponseCode also opens login on code 101 and posts the recommend tip event
                // when newsendtime changes, then returns true only for code 200.
                if (judgeResponseCode(response)) {
                    // If getContent or the view call throws, the view is called again with an
                    // empty list for this load instead of a failure.
                    try {
                        mNewsListMvpView.onNewsListDataOk(response.getContent(), 1);
                    } catch (Exception e) {
                        mNewsListMvpView.onNewsListDataOk(new ArrayList<>(), 1);
                    }
                    // After the first page mPage becomes 2, so the next load-more asks for page 2.
                    mPage++;
                } else {
                    mNewsListMvpView.onNewsListDataFail(1);
                }
                isRequest = false;
            }
        });
    }

    /**
     * 刷新新闻列表数据
     */
    public void getNewsRefreshListData(String id) {
        if (isRequest) return;
        isRequest = true;
        // Refresh always asks for page 1 with the given id and leaves mPage untouched, so a later
        // load-more continues from the current page.
        StringBuilder requestStringBuidler = getRequestStringBuidler("1", id);
        OkHttpClientManager.getAsynFromServer(requestStringBuidler.toString(), new OkHttpClientManager.ResultCallback<AudioModel>() {
            @Override
            public void onError(Request request, Exception e) {
                mNewsListMvpView.onNewsListDataFail(-1);
                isRequest = false;
            }

            @Override
            public void onResponse(AudioModel response) {
                if (judgeResponseCode(response)) {
                    try {
                        mNewsListMvpView.onNewsListDataOk(response.getContent(), -1);
                    } catch (Exception e) {
                        mNewsListMvpView.onNewsListDataOk(new ArrayList<>(), -1);
                    }
                } else {
                    mNewsListMvpView.onNewsListDataFail(-1);
                }
                isRequest = false;
            }
        });
    }

    /**
     * 加载新闻列表数据
     */
    public void getNewsLoadingListData(String id) {
        if (isRequest) return;
        isRequest = true;
        // isRequest blocks the other entry points until the reply arrives, so the mPage read in
        // the callbacks is the page that was requested. For example, page 3 is reported as 3, and
        // mPage then moves to 4.
        StringBuilder requestStringBuidler = getRequestStringBuidler(String.valueOf(mPage), id);
        OkHttpClientManager.getAsynFromServer(requestStringBuidler.toString(), new OkHttpClientManager.ResultCallback<AudioModel>() {
            @Override
            public void onError(Request request, Exception e) {
                mNewsListMvpView.onNewsListDataFail(mPage);
                isRequest = false;
            }

            @Override
            public void onResponse(AudioModel response) {
                if (judgeResponseCode(response)) {
                    try {
                        mNewsListMvpView.onNewsListDataOk(response.getContent(), mPage);
                    } catch (Exception e) {
                        mNewsListMvpView.onNewsListDataOk(new ArrayList<>(), mPage);
                    }
                    mPage++;
                } else {
                    mNewsListMvpView.onNewsListDataFail(mPage);
                }
                isRequest = false;
            }
        });
    }

    /**
     * 获取请求新闻列表数据的地址
     *
     * @param page 页码
     * @param id   列表id
     * @return 请求链接
     */
    private StringBuilder getRequestStringBuidler(String page, String id) {
        // Params are appended through putRequestParam, which skips null or empty values and takes
        // each separator from MaiYaUtils.checkedPrifix.
        StringBuilder stringBuilder = new StringBuilder("http://news.sample-portal.example:82/v3/yyindex");
        putRequestParam(stringBuilder, "model", mModel);
        putRequestParam(stringBuilder, "catid", String.valueOf(mCatid));
        putRequestParam(stringBuilder, "page", page);
        putRequestParam(stringBuilder, "pbid", id);
        putRequestParam(stringBuilder, "mid", UserConfig.getConfig().getUserInfo().getMid());
        // Only category 0 sends likes from OnlineConfiguration, and an empty preference is skipped
        // like any other empty param.
        if (mCatid == 0) {
            putRequestParam(stringBuilder, "likes", OnlineConfiguration.getInstance().getPreference());
        }
        return stringBuilder;
    }
}
