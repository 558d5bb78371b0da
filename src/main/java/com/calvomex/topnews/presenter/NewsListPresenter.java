/*
 * Fetches a paged article list for one category and model and reports it to a NewsListMvpView in
 * three modes: first load, refresh and load-more. All three share the inherited isRequest flag, so
 * overlapping calls are dropped without a callback until the running request's callback clears it.
 * mPage is reset by a first load, advanced by each successful first load or load-more, and left
 * unchanged by a refresh. Results are tagged 1, -1 or the current page. For category 0 the request
 * also carries a "likes" value from the online configuration.
 */
package com.calvomex.topnews.presenter;

import com.calvomex.topnews.model.NewsModel;
import com.calvomex.topnews.mvpview.NewsListMvpView;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.calvomex.topnews.utils.OnlineConfiguration;
import com.squareup.okhttp.Request;

import java.util.ArrayList;

public class NewsListPresenter extends BaseEventPresenter {
    private NewsListMvpView mNewsListMvpView;
    /**
     * Next page for load-more to request; starts at 1 and is reset to 1 by getNewsListData.
     */
    private int mPage = 1;
    private int mCatid;
    private String mModel;

    public NewsListPresenter(NewsListMvpView newsListMvpView, int id,String model) {
        mNewsListMvpView = newsListMvpView;
        mCatid = id;
        mModel=model;
    }

    /**
     * 获取文章列表数据
     */
    public void getNewsListData() {
        if (!isRequest) {
            isRequest = true;
            // After this first load succeeds the counter is 2, so load-more continues from page 2.
            mPage = 1;
            StringBuilder requestStringBuidler = getRequestStringBuidler(null, null);
            OkHttpClientManager.getAsynFromServer(requestStringBuidler.toString(), new OkHttpClientManager.ResultCallback<NewsModel>() {
                @Override
                public void onError(Request request, Exception e) {
                    mNewsListMvpView.onNewsListDataFail(1);
                    isRequest = false;
                }

                @Override
                public void onResponse(NewsModel response) {
                    if (judgeResponseCode(response)) {
                        // Any exception here, whether from getData or from the view's callback,
                        // falls back to a second success call with an empty list.
                        try {
                            mNewsListMvpView.onNewsListDataOk(response.getData(), 1);
                        } catch (Exception e) {
                            mNewsListMvpView.onNewsListDataOk(new ArrayList<>(), 1);
                        }
                        mPage++;
                    } else {
                        mNewsListMvpView.onNewsListDataFail(1);
                    }
                    isRequest = false;
                }
            });
        }
    }


    /**
     * 刷新文章数据
     */
    public void getNewsRefreshListData(String pullid) {
        if (!isRequest) {
            isRequest = true;
            // Always requests page "1" with the given pull id and does not change mPage, so
            // load-more paging continues where it was.
            StringBuilder requestStringBuidler = getRequestStringBuidler("1", pullid);
            OkHttpClientManager.getAsynFromServer(requestStringBuidler.toString(), new OkHttpClientManager.ResultCallback<NewsModel>() {
                @Override
                public void onError(Request request, Exception e) {
                    // The -1 tag marks refresh failures and results, distinct from the first-load
                    // tag 1.
                    mNewsListMvpView.onNewsListDataFail(-1);
                    isRequest = false;
                }

                @Override
                public void onResponse(NewsModel response) {
                    if (judgeResponseCode(response)) {
                        try {
                            mNewsListMvpView.onNewsListDataOk(response.getData(), -1);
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
    }


    /**
     * 加载文章列表数据
     */
    public void getNewsLoadingListData(String pullid) {
        if (!isRequest) {
            isRequest = true;
            // Example: with mPage at 3 this requests page 3, reports tag 3, and on success moves
            // to 4; a failure keeps 3, so the next call asks for page 3 again.
            StringBuilder requestStringBuidler = getRequestStringBuidler(String.valueOf(mPage), pullid);
            OkHttpClientManager.getAsynFromServer(requestStringBuidler.toString(), new OkHttpClientManager.ResultCallback<NewsModel>() {
                @Override
                public void onError(Request request, Exception e) {
                    mNewsListMvpView.onNewsListDataFail(mPage);
                    isRequest = false;
                }

                @Override
                public void onResponse(NewsModel response) {
                    if (judgeResponseCode(response)) {
                        try {
                            mNewsListMvpView.onNewsListDataOk(response.getData(), mPage);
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
    }

    /**
     * Parameters are added in the order model, catid, page, pbid; catid always comes from the
     * constructor id, while page and pullid are whatever the caller passes, null on a first load.
     */
    private StringBuilder getRequestStringBuidler(String page, String pullid) {
        StringBuilder stringBuilder = new StringBuilder("http://api.example:82/v3/index");
        putRequestParam(stringBuilder, "model", mModel);
        putRequestParam(stringBuilder, "catid", String.valueOf(mCatid));
        putRequestParam(stringBuilder, "page", page);
        putRequestParam(stringBuilder, "pbid", pullid);
        // Only category 0 sends the extra likes parameter, read from the online configuration each
        // time the URL is built.
        if(mCatid==0){
            putRequestParam(stringBuilder, "likes", OnlineConfiguration.getInstance().getPreference());
        }
        return stringBuilder;
    }
}
