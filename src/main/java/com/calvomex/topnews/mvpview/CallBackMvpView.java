/*
 * One callback delivers a page of CallBackModel.DataBean entries together with a success flag and
 * page number.
 */
package com.calvomex.topnews.mvpview;

import com.calvomex.topnews.model.CallBackModel;

import java.util.List;

public interface CallBackMvpView {
   void onCallBackList(boolean success, List<CallBackModel.DataBean> callbackList, int page);
}
