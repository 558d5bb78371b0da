/*
 * Callbacks for a news item's full comment list: paged loading tagged with the news id, upvoting,
 * submitting, collection state and feedback results. Both load success and load failure carry the
 * page number.
 */
package com.calvomex.topnews.mvpview;

import com.calvomex.topnews.model.CommentBean;

import java.util.List;

public interface CommentAllMvpView {
   /*
    * 页面数据获取成功
    **/
   void onAllCommentListDataOk(List<CommentBean> newsList, String newsId, int page);

   /*
    * 页面数据获取失败
    **/
   void onAllCommentListDataFail(int page);

   /*
    * 顶某一条评论
    **/
   void onDingComment(boolean success, String fen);

   /*
    * 提交评论成功
    **/
   void onCommentSubmit();

   /**
    * Reports the collection check with isFava as an int and the comment count as a string.
    */
   void onCheckedCollect(boolean success, int isFava, String commentNum);

   void onAddNewsToCollet(boolean success);

   /**
    * position identifies the removed entry's place in the list.
    */
   void onRemoveCollect(boolean success, int position);
   /**
    * 操作过于频繁
    **/
   void onTooFrequently();

   /**
    * 用户反馈
    **/
   void onFeedBack(boolean feedSuccess, boolean hasMoreData, List<CommentBean> feedbackList,
                   String errmsg);
}
