/*
 * Declares a single callback that hands an AppListBean to the implementer.
 */
package com.calvomex.topnews.mvpview;

import com.calvomex.topnews.model.AppListBean;

/**
 * desc   :广告弹窗
 */
public interface AppListMvpView {
   void onAdverticementInfo(AppListBean appListBean);
}
