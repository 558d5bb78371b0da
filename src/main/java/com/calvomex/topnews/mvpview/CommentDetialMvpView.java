/*
 * Callbacks for one comment's detail view: paged replies, header data for the related news item,
 * submission, feedback with a selected index, and a too-frequent signal.
 */
package com.calvomex.topnews.mvpview;

import com.calvomex.topnews.model.CommentBean;

import java.util.List;

public interface CommentDetialMvpView {
   void onCommentDetialOk(List<CommentBean> commentDetialList, int page);

   /**
    * Header fields arrive as four separate strings: image URL, content, id and time.
    */
   void onNewsHeader(String imgUrl, String content, String id, String time);

   void onCommentSubmit();

   void onCommentDetialFail(int page);

   void onFeedBack(boolean feedSuccess, boolean hasMoreData, List<CommentBean> feedbackList,
                   String errmsg, int selected);

   /**
    * 操作过于频繁
    **/
   void onTooFrequently();
}
