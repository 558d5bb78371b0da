/*
 * Adds paged comment loading, upvoting and submission to the voice content callbacks, with the
 * same signatures as CommentAllMvpView's methods of those names. Implementers must also supply
 * every VoiceContentMvpView method.
 */
package com.calvomex.topnews.mvpview;

import com.calvomex.topnews.model.CommentBean;

import java.util.List;

public interface VoiceCommentAllMvpView extends VoiceContentMvpView {
    void onAllCommentListDataOk(List<CommentBean> newsList, String newsId, int page);
    void onAllCommentListDataFail(int page);
    void onDingComment(boolean success, String fen);
    void onCommentSubmit();
}
