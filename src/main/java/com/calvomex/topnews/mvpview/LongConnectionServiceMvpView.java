/*
 * Single callback that delivers one NewsBean through onReQuestMessage.
 */
package com.calvomex.topnews.mvpview;

import com.calvomex.topnews.model.NewsBean;

public interface LongConnectionServiceMvpView {
    void onReQuestMessage(NewsBean newsBean);
}
