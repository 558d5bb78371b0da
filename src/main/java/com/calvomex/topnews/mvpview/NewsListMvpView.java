/*
 * Callbacks reporting a page of NewsBean items loaded, or that page's load failing.
 */
package com.calvomex.topnews.mvpview;

import com.calvomex.topnews.model.NewsBean;

import java.util.List;

public interface NewsListMvpView extends ImvpView {
   void onNewsListDataOk(List<NewsBean> newsList, int page);
   void onNewsListDataFail(int page);
}
