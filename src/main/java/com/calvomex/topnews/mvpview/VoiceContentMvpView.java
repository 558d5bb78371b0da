package com.calvomex.topnews.mvpview;

import com.calvomex.topnews.model.CommentBean;
import com.calvomex.topnews.model.VoiceDetailBean;

import java.util.List;

public interface VoiceContentMvpView {
    void onCommentSumbit();

    void onFeedBack(boolean feedSuccess, boolean hasMoreData, List<CommentBean> feedbackList,
                    String errmsg, int selected);

    void onCheckedCollect(boolean success, int isFava, String commentNum);

    /**
     * Three-argument form carrying the reward type and amount, unlike the one-argument overload in
     * NewsContentMvpView and CommentAllMvpView.
     */
    void onAddNewsToCollet(boolean success,int rewardType, String rewardNum);

    void onRemoveCollect(boolean success, int position);

    void onGetNewsDetailsSuccess(VoiceDetailBean data);

    void onGetNewsDetailsFailed();

    void onTooFrequently();
}
