/*
 * Callbacks reporting a page of MyCommentBean replies loaded, or that page's load failing; both
 * carry the page number.
 */
package com.calvomex.topnews.mvpview;

import com.calvomex.topnews.model.MyCommentBean;

import java.util.List;

public interface AudioReplyListMvpView extends ImvpView {
   void onNewsListDataOk(List<MyCommentBean> replyList, int page);
   void onNewsListDataFail(int page);
}
