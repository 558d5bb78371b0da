/*
 * One callback passes the AddIncomeModel.DataBean for the event.
 */
package com.calvomex.topnews.mvpview;

import com.calvomex.topnews.model.AddIncomeModel;

public interface ShareResultEventMvpView {
   /**
    * 发送新闻分享成功事件
    **/
   void onNewsShareEvent(AddIncomeModel.DataBean dataBean);
}
