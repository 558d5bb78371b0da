/*
 * Callbacks for a paged NewsBean collection list, a comment submission, and removing an entry
 * identified by its list position, with a success flag.
 */
package com.calvomex.topnews.mvpview;

import com.calvomex.topnews.model.NewsBean;

import java.util.List;

public interface CollectMvpView {
   void CollectListDataOk(int page, List<NewsBean> newsList);
   void CollectListDataFail(int page);
   void onCommentSubmit();
   void onRemoveCollect(boolean success, int position);
}
