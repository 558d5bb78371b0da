/*
 * Callbacks for a news article page: comment submission, feedback pages with a selected index,
 * dislike submission, collection check, add and remove, and a too-frequent signal.
 */
package com.calvomex.topnews.mvpview;

import android.support.annotation.Nullable;

import com.calvomex.topnews.model.CommentBean;

import java.util.List;

public interface NewsContentMvpView {
   void onCommentSumbit();

   /**
    * The list arrives with hasMoreData and an error message, and selected is passed back alongside
    * them.
    */
   void onFeedBack(boolean feedSuccess, boolean hasMoreData, List<CommentBean> feedbackList,
                   String errmsg, int selected);

   /**
    * 不喜欢
    **/
   void onSubmitUnLike(boolean success, @Nullable String msg);

   void onCheckedCollect(boolean success, int isFava, String commentNum);

   void onAddNewsToCollet(boolean success);

   void onRemoveCollect(boolean success, int position);

   /**
    * 操作过于频繁
    **/
   void onTooFrequently();
}
