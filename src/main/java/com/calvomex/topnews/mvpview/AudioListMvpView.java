/*
 * Callbacks reporting a page of AudioBean items loaded, or that page's load failing.
 */
package com.calvomex.topnews.mvpview;

import com.calvomex.topnews.model.AudioBean;

import java.util.List;

public interface AudioListMvpView extends ImvpView {
   void onNewsListDataOk(List<AudioBean> newsList, int page);
   void onNewsListDataFail(int page);
}
