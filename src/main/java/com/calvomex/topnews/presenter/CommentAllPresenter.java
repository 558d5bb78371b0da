/*
 * Pages through one article's comments while inheriting collecting, commenting and liking from
 * DealCollectPresenter; each inherited result hook just forwards to the view. A load captures the
 * page and a generation number, and only a successful, non-empty answer from the current
 * generation advances mPage, so a failed page is asked for again next time. A refresh bumps the
 * generation, which makes any answer still in flight from the old list ignored.
 */
package com.calvomex.topnews.presenter;

import com.calvomex.topnews.model.AllCommentModel;
import com.calvomex.topnews.model.CommentBean;
import com.calvomex.topnews.mvpview.CommentAllMvpView;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.calvomex.topnews.utils.UserConfig;
import com.squareup.okhttp.Request;

import java.util.List;

/**
 * All comments of one article, page by page, with collecting, commenting and liking.
 */
public class CommentAllPresenter extends DealCollectPresenter {

    private final CommentAllMvpView mCommentAllMvpView;
    private final String mArtid;
    private final String mModel;
    private final String mCatid;
    /**
     * Page the next load asks for; starts at 1 and grows by one after each non-empty page.
     */
    private int mPage = 1;
    /**
     * Changes on every refresh; callbacks compare it with the value they captured to drop answers
     * that belong to an older load.
     */
    private int mGeneration;

    public CommentAllPresenter(CommentAllMvpView commentAllMvpView, String artid, String model, String catid) {
        mCommentAllMvpView = commentAllMvpView;
        mArtid = artid;
        mModel = model;
        mCatid = catid;
    }

    /** Loads the first page again (refresh). */
    @Override
    public void loadDataFromServer() {
        mPage = 1;
        mGeneration++;
        // Cleared so a refresh is not blocked by a load still running; that older load's callback
        // then returns early without touching isRequest.
        isRequest = false;
        getAllCommentListData();
    }

    /**
     * Loads the next page. An empty page or a failure goes to onAllCommentListDataFail with its
     * page number.
     */
    public void getAllCommentListData() {
        if (isRequest) {
            return;
        }
        isRequest = true;
        // Copied into finals because the callback runs later, when mPage may have been reset; for
        // example, page 2 is requested, then a refresh sets mPage to 1, and the stale answer still
        // knows it was page 2 but is dropped by the generation check.
        final int page = mPage;
        final int generation = mGeneration;
        StringBuilder stringBuilder = new StringBuilder("http://api.example:82/v3/commentList");
        putRequestParam(stringBuilder, "artid", mArtid);
        putRequestParam(stringBuilder, "model", mModel);
        putRequestParam(stringBuilder, "catid", mCatid);
        putRequestParam(stringBuilder, "mid", UserConfig.getConfig().getUserInfo().getMid());
        putRequestParam(stringBuilder, "page", String.valueOf(page));
        OkHttpClientManager.getAsynFromServer(stringBuilder.toString(), new OkHttpClientManager.ResultCallback<AllCommentModel>() {
            @Override
            public void onError(Request request, Exception e) {
                if (generation != mGeneration) {
                    return;
                }
                isRequest = false;
                mCommentAllMvpView.onAllCommentListDataFail(page);
            }

            @Override
            public void onResponse(AllCommentModel response) {
                if (generation != mGeneration) {
                    return;
                }
                isRequest = false;
                // An empty list counts as failure, so the view learns the list has ended through
                // onAllCommentListDataFail with the page number, and mPage stays put.
                if (judgeResponseCode(response) && response.getData() != null && !response.getData().isEmpty()) {
                    mCommentAllMvpView.onAllCommentListDataOk(response.getData(), response.getHotcount(), page);
                    mPage = page + 1;
                } else {
                    mCommentAllMvpView.onAllCommentListDataFail(page);
                }
            }
        });
    }

    @Override
    protected void onCommentSubmit() {
        mCommentAllMvpView.onCommentSubmit();
    }

    @Override
    protected void tooFrequently() {
        mCommentAllMvpView.onTooFrequently();
    }

    @Override
    protected void onFeedBack(boolean result, boolean isFeedBack, List<CommentBean> data, String fen, int type) {
        // type is dropped here; the view's onFeedBack takes only the other four values.
        mCommentAllMvpView.onFeedBack(result, isFeedBack, data, fen);
    }

    @Override
    protected void onDingComment(boolean result, String fen) {
        mCommentAllMvpView.onDingComment(result, fen);
    }

    @Override
    protected void onAddNewsToCollet(boolean addResult) {
        mCommentAllMvpView.onAddNewsToCollet(addResult);
    }

    @Override
    protected void onRemoveCollect(boolean removeResult, int position) {
        mCommentAllMvpView.onRemoveCollect(removeResult, position);
    }

    @Override
    protected void onCheckedCollect(boolean checkedResult, int isFava, String commentNum) {
        mCommentAllMvpView.onCheckedCollect(checkedResult, isFava, commentNum);
    }
}
