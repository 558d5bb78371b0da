package com.calvomex.topnews.mvpview;

import com.calvomex.topnews.model.CommentBean;

import java.util.List;

/**
 * Extends VoiceContentMvpView, so implementers must also supply every voice-content callback.
 */
public interface VoiceCommentAllMvpView extends VoiceContentMvpView {
    void onAllCommentListDataOk(List<CommentBean> newsList, String newsId, int page);
    void onAllCommentListDataFail(int page);
    /**
     * The first argument is a boolean despite its name.
     */
    void onDingComment(boolean errno, String s);
    /**
     * Distinct from the inherited onCommentSumbit; implementers need both.
     */
    void onCommentSubmit();
}
