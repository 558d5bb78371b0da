/*
 * Loads the feedback list one page at a time. Each call requests the page held in mPage and passes
 * the result, with that page number, to the view. mPage advances only after a response that
 * judgeResponseCode accepts, so calling again after a failure retries the same page.
 * loadDataFromServer restarts from page 1.
 */
package com.calvomex.topnews.presenter;

import com.calvomex.topnews.model.CallBackModel;
import com.calvomex.topnews.mvpview.CallBackMvpView;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.calvomex.topnews.utils.SafeObjectUtils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;

public class CallBackPresenter extends BaseEventPresenter {

    private CallBackMvpView mCallBackMvpView;

    /**
     * Next page to request; starts at 1 and grows only on an accepted response.
     */
    private int        mPage = 1;

    public CallBackPresenter(CallBackMvpView callBackMvpView) {
        this.mCallBackMvpView = callBackMvpView;
    }

    @Override
    public void loadDataFromServer() {
        mPage = 1;
        getCallBackList();
    }

    public void getCallBackList() {
        StringBuilder stringBuilder = new StringBuilder("http://api.feedapp.example:82/v3/feedbackList");
        putRequestParam(stringBuilder, "page", String.valueOf(mPage));
        OkHttpClientManager.getAsynFromServer(stringBuilder.toString(), new OkHttpClientManager.ResultCallback<CallBackModel>() {
            @Override
            public void onError(Request request, Exception e) {
                mCallBackMvpView.onCallBackList(false, null, mPage);
            }

            @Override
            public void onResponse(CallBackModel response) {
                if (judgeResponseCode(response)) {
                    try {
                        // If extracting the data throws, the view still gets success with an empty
                        // list, and the page still advances.
                        mCallBackMvpView.onCallBackList(true, SafeObjectUtils.getSafeArray(response.getData()), mPage);
                    } catch (Exception e) {
                        mCallBackMvpView.onCallBackList(true, new ArrayList<>(), mPage);
                    }
                    // The view has already been told the page just loaded; the increment comes
                    // after that, so for example page 1 is reported and mPage then becomes 2.
                    mPage++;
                } else {
                    mCallBackMvpView.onCallBackList(false, null, mPage);
                }
            }

        });
    }
}
