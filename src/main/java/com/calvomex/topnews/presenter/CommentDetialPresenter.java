/*
 * Pages through the replies to one comment, using the isRequest flag from its base class to allow
 * one request at a time. mPage advances only after a non-empty successful page and no method here
 * resets it, so one instance walks a single reply list forward; the article header is sent only
 * with page 1. Reply and like results from CommentEventPresenter come back through the overridden
 * hooks to the view.
 */
package com.calvomex.topnews.presenter;

import com.calvomex.topnews.model.CommentBean;
import com.calvomex.topnews.model.CommentDetialModel;
import com.calvomex.topnews.model.NewsBean;
import com.calvomex.topnews.mvpview.CommentDetialMvpView;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.squareup.okhttp.Request;

import java.util.List;

/**
 * The replies to one comment, page by page, and the article it is on; replying and liking.
 */
public class CommentDetialPresenter extends CommentEventPresenter {

    private final CommentDetialMvpView mCommentDetialMvpView;
    /**
     * There is no refresh and no generation check here, so an answer always applies to the page it
     * captured.
     */
    private int mPage = 1;

    public CommentDetialPresenter(CommentDetialMvpView commentDetialMvpView) {
        mCommentDetialMvpView = commentDetialMvpView;
    }

    /**
     * Loads the next page of replies to comment commentId (by userid). The first page also names
     * the article (onNewsHeader: title, thumb, model, id). An empty page or a failure goes to
     * onCommentDetialFail.
     */
    public void getCommentDetial(String mid, String userid, String commentId, String model) {
        // A call while a page is loading is dropped, not queued; the caller must ask again after
        // onCommentDetialOk or onCommentDetialFail.
        if (isRequest) {
            return;
        }
        isRequest = true;
        final int page = mPage;
        StringBuilder stringBuilder = new StringBuilder("http://api.example:82/v3/commentDetail");
        putRequestParam(stringBuilder, "mid", mid);
        putRequestParam(stringBuilder, "userid", userid);
        putRequestParam(stringBuilder, "plid", commentId);
        putRequestParam(stringBuilder, "model", model);
        putRequestParam(stringBuilder, "page", String.valueOf(page));
        OkHttpClientManager.getAsynFromServer(stringBuilder.toString(), new OkHttpClientManager.ResultCallback<CommentDetialModel>() {
            @Override
            public void onError(Request request, Exception e) {
                isRequest = false;
                mCommentDetialMvpView.onCommentDetialFail(page);
            }

            @Override
            public void onResponse(CommentDetialModel response) {
                isRequest = false;
                if (!judgeResponseCode(response) || response.getData() == null || response.getData().isEmpty()) {
                    mCommentDetialMvpView.onCommentDetialFail(page);
                    return;
                }
                NewsBean news = response.getNews();
                // The header needs both page 1 and a news object; a first page without news still
                // delivers its replies.
                if (page == 1 && news != null) {
                    mCommentDetialMvpView.onNewsHeader(news.getTitle(), news.getThumb(), news.getModel(), news.getId());
                }
                mCommentDetialMvpView.onCommentDetialOk(response.getData(), page);
                mPage = page + 1;
            }
        });
    }

    @Override
    protected void onCommentSubmit() {
        mCommentDetialMvpView.onCommentSubmit();
    }

    @Override
    protected void tooFrequently() {
        mCommentDetialMvpView.onTooFrequently();
    }

    @Override
    protected void onFeedBack(boolean result, boolean isFeedBack, List<CommentBean> data, String fen, int type) {
        // Unlike the comment list view, this view also receives type, the value that was given to
        // feedBack.
        mCommentDetialMvpView.onFeedBack(result, isFeedBack, data, fen, type);
    }
}
