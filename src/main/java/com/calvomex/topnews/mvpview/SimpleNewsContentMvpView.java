/*
 * One callback reports the handling of push data with a success flag and a NewsBean.
 */
package com.calvomex.topnews.mvpview;

import com.calvomex.topnews.model.NewsBean;

public interface SimpleNewsContentMvpView {
    void onDealPushData(boolean success, NewsBean newsBean);
}
