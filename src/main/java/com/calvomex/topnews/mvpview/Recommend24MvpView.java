/*
 * Callbacks that toggle a progress indicator and deliver Recommend24Model data with a success
 * flag.
 */
package com.calvomex.topnews.mvpview;

import com.calvomex.topnews.model.Recommend24Model;

public interface Recommend24MvpView {

   void onProgressShow(boolean isShow);

   void on24News(boolean success, Recommend24Model.DataBean dataBean);
}
