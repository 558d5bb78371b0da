/*
 * Callbacks for a reading-income result with a success flag, data and message, and for a news
 * share event.
 */
package com.calvomex.topnews.mvpview;

import com.calvomex.topnews.model.AddIncomeModel;

public interface WebViewMvpView {
    /*阅读新闻*/
    void onAddIncomeEvent(boolean success, AddIncomeModel.DataBean dataBean, String msgInfo);

    void onNewsShareEvent(AddIncomeModel.DataBean dataBean);
}
