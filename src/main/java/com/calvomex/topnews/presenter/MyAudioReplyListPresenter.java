/*
 * Fetches a paged list of comments from the server and reports it to an AudioReplyListMvpView in
 * three modes: first load, refresh and load-more. All three share the inherited isRequest flag, so
 * a call made while any request is in flight is dropped without a callback, and every callback
 * path clears the flag again. The page counter mPage is the only other shared state: a first load
 * resets it, each successful first load or load-more advances it, and refresh leaves it alone. The
 * view receives each result tagged 1 for a first load, -1 for a refresh, or the current page for
 * load-more.
 */
package com.calvomex.topnews.presenter;

import com.calvomex.topnews.model.MyAllCommentModel;
import com.calvomex.topnews.mvpview.AudioReplyListMvpView;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.calvomex.topnews.utils.UserConfig;
import com.squareup.okhttp.Request;

import java.util.ArrayList;

public class MyAudioReplyListPresenter extends BaseEventPresenter {
    private AudioReplyListMvpView mNewsListMvpView;
    /**
     * Next page for load-more to request; starts at 1 and is reset to 1 by getCommentListData.
     */
    private int mPage = 1;
    private int mType;
    private String mModel;

    public MyAudioReplyListPresenter(AudioReplyListMvpView newsListMvpView, int id,String model) {
        mNewsListMvpView = newsListMvpView;
        mType = id;
        mModel=model;
    }

    /**
     * 获取评论列表数据
     */
    public void getCommentListData() {
        if (!isRequest) {
            isRequest = true;
            // Resetting here means that after a successful first load the counter is 2, so the
            // next load-more asks for page 2.
            mPage = 1;
            // Passes null for both page and pull id, unlike the refresh and load-more paths.
            StringBuilder requestStringBuidler = getRequestStringBuidler(null, null);
            OkHttpClientManager.getAsynFromServer(requestStringBuidler.toString(), new OkHttpClientManager.ResultCallback<MyAllCommentModel>() {
                @Override
                public void onError(Request request, Exception e) {
                    mNewsListMvpView.onNewsListDataFail(1);
                    isRequest = false;
                }

                @Override
                public void onResponse(MyAllCommentModel response) {
                    if (judgeResponseCode(response)) {
                        // Any exception in this block, whether from getContent or from the view's
                        // own callback, leads to a second success call with an empty list, so the
                        // view still gets a success result.
                        try {
                            mNewsListMvpView.onNewsListDataOk(response.getContent(), 1);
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
     * 刷新评论数据
     */
    public void getCommentRefreshListData(String pullid) {
        if (!isRequest) {
            isRequest = true;
            // Always asks for page "1" with the given pull id and never touches mPage, so a
            // refresh does not reset load-more paging.
            StringBuilder requestStringBuidler = getRequestStringBuidler("1", pullid);
            OkHttpClientManager.getAsynFromServer(requestStringBuidler.toString(), new OkHttpClientManager.ResultCallback<MyAllCommentModel>() {
                @Override
                public void onError(Request request, Exception e) {
                    // The -1 tag marks refresh results and failures, distinct from the 1 used by
                    // getCommentListData.
                    mNewsListMvpView.onNewsListDataFail(-1);
                    isRequest = false;
                }

                @Override
                public void onResponse(MyAllCommentModel response) {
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
    }

    /**
     * 加载评论列表数据
     */
    public void getCommentLoadingListData(String pullid) {
        if (!isRequest) {
            isRequest = true;
            // Example: after a first load (mPage 2) this requests page 2; on success the view gets
            // tag 2 and mPage becomes 3, while on failure mPage stays 2, so the next call asks for
            // the same page.
            StringBuilder requestStringBuidler = getRequestStringBuidler(String.valueOf(mPage), pullid);
            OkHttpClientManager.getAsynFromServer(requestStringBuidler.toString(), new OkHttpClientManager.ResultCallback<MyAllCommentModel>() {
                @Override
                public void onError(Request request, Exception e) {
                    mNewsListMvpView.onNewsListDataFail(mPage);
                    isRequest = false;
                }

                @Override
                public void onResponse(MyAllCommentModel response) {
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
    }

    /**
     * The parameter mPage shadows the field, so the page sent is exactly the string the caller
     * passes. Parameters are added in the order mid, model, page, pbid, and mid is read from the
     * stored user info each time a request is built.
     */
    private StringBuilder getRequestStringBuidler(String mPage, String id) {
        StringBuilder stringBuilder = new StringBuilder("http://api.example:82/v3/YuyinComment");
        putRequestParam(stringBuilder, "mid", UserConfig.getConfig().getUserInfo().getMid());
        putRequestParam(stringBuilder, "model", mModel);
        putRequestParam(stringBuilder, "page", mPage);
        putRequestParam(stringBuilder, "pbid", id);
        return stringBuilder;
    }
}
