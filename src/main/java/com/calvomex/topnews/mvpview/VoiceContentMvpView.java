package com.calvomex.topnews.mvpview;

import com.calvomex.topnews.model.CommentBean;
import com.calvomex.topnews.model.VoiceDetailBean;

import java.util.List;

public interface VoiceContentMvpView {
    void onCommentSumbit();

    void onFeedBack(boolean feedSuccess, boolean hasMoreData, List<CommentBean> feedbackList,
                    String errmsg, int selected);

    void onCheckedCollect(boolean success, int page, String id);

    /**
     * Three-argument form carrying page and id, unlike the one-argument overload in
     * NewsContentMvpView and CommentAllMvpView.
     */
    void onAddNewsToCollet(boolean successType,int page, String id);

    void onRemoveCollect(boolean success, int position);

    void onGetNewsDetailsSuccess(VoiceDetailBean data);

    void onGetNewsDetailsFailed();

    void onTooFrequently();
}
