/*
 * Loads the signed-in user's favorites one page at a time and passes the inherited removal results
 * to the view. The comment-submit and too-frequent hooks do nothing here. mPage advances only
 * after the view has accepted a page without throwing.
 */
package com.calvomex.topnews.presenter;

import com.calvomex.topnews.model.CollectListModel;
import com.calvomex.topnews.mvpview.CollectMvpView;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.calvomex.topnews.utils.UserConfig;
import com.squareup.okhttp.Request;

public class CollectPresenter extends DealCollectPresenter {

    private CollectMvpView mCollectMvpView;

    /**
     * Next page to request; starts at 1 and increases only after a page is delivered.
     */
    private int        mPage = 1;

    public CollectPresenter(CollectMvpView collectMvpView) {
        this.mCollectMvpView = collectMvpView;
    }

    @Override
    protected void loadDataFromServer() {
        getCollectListData();
    }

    private void getCollectListData() {

        StringBuilder stringBuilder = new StringBuilder("http://api.feedapp.example:82/v3/mbfava");
        // The mid comes from the current user config, so the list is always the current user's.
        putRequestParam(stringBuilder, "mid", UserConfig.getConfig().getUserInfo().getMid());
        putRequestParam(stringBuilder, "page", String.valueOf(mPage));

        OkHttpClientManager.getAsynFromServer(stringBuilder.toString(), new OkHttpClientManager.ResultCallback<CollectListModel>() {
            @Override
            public void onError(Request request, Exception e) {
                mCollectMvpView.CollectListDataFail(mPage);
            }

            @Override
            public void onResponse(CollectListModel response) {
                if (judgeResponseCode(response)) {
                    try {
                        mCollectMvpView.CollectListDataOk(mPage, response.getData());
                        // If CollectListDataOk throws, this increment is skipped and the same page
                        // is reported as failed, so the next call asks for it again.
                        mPage++;
                    } catch (Exception e) {
                        mCollectMvpView.CollectListDataFail(mPage);
                    }
                } else {
                    mCollectMvpView.CollectListDataFail(mPage);
                }
            }

        });

    }

    /**
     * Does nothing; a comment-submit result has no effect on this view.
     */
    @Override
    protected void onCommentSubmit() {

    }

    @Override
    protected void onRemoveCollect(boolean removeResult, int position) {
        // Passes on the removal result together with the list position, so the view can update
        // that single row.
        mCollectMvpView.onRemoveCollect(removeResult, position);
    }

    /**
     * Does nothing; a too-frequent signal is not shown on this view.
     */
    @Override
    protected void tooFrequently() {

    }
}
