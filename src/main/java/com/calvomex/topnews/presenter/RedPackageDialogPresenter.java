/*
 * Requests a caller-given address and reduces the answer to a yes/no for a RedPackageMvpView.
 * Network errors and responses rejected by judgeResponseCode report false, and accepted responses
 * report true.
 */
package com.calvomex.topnews.presenter;

import com.calvomex.topnews.model.SimpleResponseModel;
import com.calvomex.topnews.mvpview.RedPackageMvpView;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.squareup.okhttp.Request;

public class RedPackageDialogPresenter extends BaseEventPresenter {

    private RedPackageMvpView mRedPackageMvpView;

    public RedPackageDialogPresenter(RedPackageMvpView redPackageMvpView) {
        mRedPackageMvpView = redPackageMvpView;
    }

    public void getAdiconData(String adicon) {
        OkHttpClientManager.getAsynFromServer(adicon, new OkHttpClientManager.ResultCallback<SimpleResponseModel>() {
            @Override
            public void onError(Request request, Exception e) {
                mRedPackageMvpView.onAdiconData(false);
            }

            @Override
            public void onResponse(SimpleResponseModel response) {
                // Only the shared judgeResponseCode check decides the flag, and no field of the
                // response is read.
                if (judgeResponseCode(response)) {
                    mRedPackageMvpView.onAdiconData(true);
                } else {
                    mRedPackageMvpView.onAdiconData(false);
                }
            }
        });
    }
}
