/*
 * Search callbacks: paged NewsBean results with a success flag, showing the history, and toggling
 * a search progress indicator.
 */
package com.calvomex.topnews.mvpview;

import com.calvomex.topnews.model.NewsBean;

import java.util.List;

public interface SearchMvpView {

   void onSearchNews(boolean success, List<NewsBean> items, int page);

   void showHistory();

   void showSearchProgress(boolean isShow);

}
