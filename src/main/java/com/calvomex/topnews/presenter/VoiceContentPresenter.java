/*
 * Loads the detail of a voice item page by page and forwards the results, along with the collect
 * and comment hooks of its base classes, to a VoiceContentMvpView. Both detail requests share the
 * inherited isRequest flag, so only one runs at a time. mPage tracks the next page: the first load
 * resets it to 1, and each successful load advances it.
 */
package com.calvomex.topnews.presenter;

import com.calvomex.topnews.model.CommentBean;
import com.calvomex.topnews.model.VoiceDetailBean;
import com.calvomex.topnews.mvpview.VoiceContentMvpView;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.squareup.okhttp.Request;

import java.util.List;

public class VoiceContentPresenter extends VoiceDealCollectPresenter {

    private VoiceContentMvpView mNewsContentMvpView;
    /**
     * Next page to request. It stays 0 until getVoiceDetailData sets it to 1.
     */
    private int mPage;

    public VoiceContentPresenter(VoiceContentMvpView mNewsContentMvpView) {
        this.mNewsContentMvpView = mNewsContentMvpView;
    }

    @Override
    protected void onAddNewsToCollet(boolean addResult, int rewardtype, String rewardnum) {
        mNewsContentMvpView.onAddNewsToCollet(addResult,rewardtype,rewardnum);
    }

    @Override
    protected void onRemoveCollect(boolean removeResult, int position) {
        mNewsContentMvpView.onRemoveCollect(removeResult,position);
    }

    @Override
    protected void onCheckedCollect(boolean checkedResult, int is_fava, String commentnum) {
        mNewsContentMvpView.onCheckedCollect(checkedResult,is_fava,commentnum);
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
    protected void onFeedBack(boolean submitResult, boolean isFeedBack, List<CommentBean> data, String fen, int position) {
        mNewsContentMvpView.onFeedBack(submitResult,isFeedBack,data,fen,position);
    }

    public void getVoiceDetailData(String mid, String yyid) {
        // A call made while a request is outstanding is dropped without any callback.
        if (isRequest) {
            return;
        } else {
            isRequest = true;
        }
        // The first request sends no page parameter. After it succeeds mPage is 2, so the next
        // getMoreVoiceDetailData asks for page 2.
        mPage = 1;
        OkHttpClientManager.postAsyn("http://api.example:82/v3/getYyDetail", new OkHttpClientManager.ResultCallback<VoiceDetailBean>() {
            @Override
            public void onError(Request request, Exception e) {
                mNewsContentMvpView.onGetNewsDetailsFailed();
                // isRequest is cleared on error too, so a later call can run.
                isRequest = false;
            }

            @Override
            public void onResponse(VoiceDetailBean response) {
                if (judgeResponseCode(response)) {
                    try {
                        mNewsContentMvpView.onGetNewsDetailsSuccess(response);
                        // If the view throws while handling the data, mPage is not advanced and
                        // the failure callback runs instead.
                        mPage++;
                    } catch (Exception e) {
                        mNewsContentMvpView.onGetNewsDetailsFailed();
                    }
                } else {
                    mNewsContentMvpView.onGetNewsDetailsFailed();
                }
                // Cleared on every response outcome, success or not.
                isRequest = false;
            }
        }, new OkHttpClientManager.Param("mid", mid), new OkHttpClientManager.Param("yyid", yyid));
    }

    public void getMoreVoiceDetailData(String mid, String yyid) {
        if (isRequest) {
            return;
        } else {
            isRequest = true;
        }
        // The page sent is the value of mPage when the call is made. After the first load and one
        // more success, mPage is 3 and "3" is sent next.
        OkHttpClientManager.postAsyn("http://api.example:82/v3/getYyDetail", new OkHttpClientManager.ResultCallback<VoiceDetailBean>() {
            @Override
            public void onError(Request request, Exception e) {
                mNewsContentMvpView.onGetNewsDetailsFailed();
                isRequest = false;
            }

            @Override
            public void onResponse(VoiceDetailBean response) {
                if (judgeResponseCode(response)) {
                    try {
                        mNewsContentMvpView.onGetNewsDetailsSuccess(response);
                        mPage++;
                    } catch (Exception e) {
                        mNewsContentMvpView.onGetNewsDetailsFailed();
                    }
                } else {
                    mNewsContentMvpView.onGetNewsDetailsFailed();
                }
                isRequest = false;
            }
        }, new OkHttpClientManager.Param("mid", mid), new OkHttpClientManager.Param("yyid", yyid), new OkHttpClientManager.Param("page", mPage + ""));
    }
}
