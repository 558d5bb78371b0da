/*
 * Forwards each result hook of the inherited collect and comment logic one-to-one to a
 * NewsContentMvpView. It adds no requests or state of its own. Each argument, including positions
 * and the optional cnxid, passes through unchanged, and onCommentSubmit calls the view's
 * onCommentSumbit.
 */
package com.calvomex.topnews.presenter;

import android.support.annotation.Nullable;

import com.calvomex.topnews.model.CommentBean;
import com.calvomex.topnews.mvpview.NewsContentMvpView;

import java.util.List;

public class NewsContentPresenter extends DealCollectPresenter {
    private NewsContentMvpView mNewsContentMvpView;

    public NewsContentPresenter(NewsContentMvpView newsContentMvpView) {
        mNewsContentMvpView = newsContentMvpView;
    }

    @Override
    protected void onAddNewsToCollet(boolean flag) {
        mNewsContentMvpView.onAddNewsToCollet(flag);
    }

    @Override
    protected void onRemoveCollect(boolean removeResult, int position) {
        mNewsContentMvpView.onRemoveCollect(removeResult, position);
    }

    @Override
    protected void onCheckedCollect(boolean checkedResult, int is_fava, String commentnum) {
        mNewsContentMvpView.onCheckedCollect(checkedResult, is_fava, commentnum);
    }

    @Override
    protected void onCommentSubmit() {
        mNewsContentMvpView.onCommentSumbit();
    }

    @Override
    protected void tooFrequently() {
        mNewsContentMvpView.onTooFrequently();
    }

    @Override
    protected void onFeedBack(boolean flag, boolean isAdvertice, List<CommentBean> dataList, String info,int position) {
        mNewsContentMvpView.onFeedBack(flag,isAdvertice, dataList, info,position);
    }

    @Override
    protected void onSubmitUnLike(boolean submitUnLike, @Nullable String cnxid) {
        mNewsContentMvpView.onSubmitUnLike(submitUnLike, cnxid);
    }
}
