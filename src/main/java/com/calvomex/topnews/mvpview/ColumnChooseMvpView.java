/*
 * Callbacks that return NewsColumnTable1 rows with a success flag, and that report whether sorting
 * and saving the columns succeeded.
 */
package com.calvomex.topnews.mvpview;

import com.calvomex.topnews.database.NewsColumnTable1;

import java.util.List;

/**
 * desc   :新闻导航栏
 */
public interface ColumnChooseMvpView {
   void onNewsDefaultData(boolean success, List<NewsColumnTable1> newsList);

   void onDealColumnSortAndSave(boolean success);
}
