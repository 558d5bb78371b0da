/*
 * Resets a password by posting the phone as "name" together with the verification code and the new
 * password. Results of the verification-code request inherited from VerificationPresenter are
 * forwarded to the same view.
 */
package com.calvomex.topnews.presenter;

import com.calvomex.topnews.model.SimpleResponseModel;
import com.calvomex.topnews.model.VerificationModel;
import com.calvomex.topnews.mvpview.ForgotMvpView;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.squareup.okhttp.Request;

public class ForgotPresenter extends VerificationPresenter {

    private ForgotMvpView mForgotMvpView;

    public ForgotPresenter(ForgotMvpView forgotMvpView) {
        this.mForgotMvpView = forgotMvpView;
    }

    public void fogotPassWord(String phone, String verification, String pwd) {
        String url = "https://api.feedapp.example:82/v3/forget";
        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<SimpleResponseModel>() {

            @Override
            public void onError(Request request, Exception e) {
                // A transport failure passes a null message, while a server rejection passes the
                // server's msg.
                mForgotMvpView.onModifyPassWordAccountFail(null);
            }

            @Override
            public void onResponse(SimpleResponseModel response) {
                // judgeResponseCode alone decides success; no specific code is checked here.
                if (judgeResponseCode(response)) {
                    mForgotMvpView.onModifyPassWordAccountOk();
                } else {
                    mForgotMvpView.onModifyPassWordAccountFail(response.getMsg());
                }
            }
        }, new OkHttpClientManager.Param("name", phone)
                , new OkHttpClientManager.Param("code", verification)
                , new OkHttpClientManager.Param("password", pwd)
        );
    }

    @Override
    protected void onVerificationCodeOk(VerificationModel.DataBean data) {
        // Forwards the inherited verification-code outcome to this screen's view.
        mForgotMvpView.onVerificationCodeOk(data);
    }

    @Override
    protected void onVerificationCodeFail(String msg) {
        mForgotMvpView.onVerificationCodeFail(msg);
    }

}
