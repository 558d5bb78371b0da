/*
 * Handles the forgot-password flow. It posts the phone number, verification code and new password,
 * then reports success, or failure with the server's message, to a ForgotMvpView.
 * Verification-code results from the VerificationPresenter base go to the same view. There is no
 * isRequest guard here, so each call sends its own request.
 */
package com.calvomex.topnews.presenter;

import com.calvomex.topnews.model.SimpleResponseModel;
import com.calvomex.topnews.model.VerificationModel;
import com.calvomex.topnews.mvpview.ForgotMvpView;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.squareup.okhttp.Request;

public class AudioPostPresenter extends VerificationPresenter {

    private ForgotMvpView mForgotMvpView;

    public AudioPostPresenter(ForgotMvpView forgotMvpView) {
        mForgotMvpView = forgotMvpView;
    }

    public void fogotPassWord(String phone, String verification,String pwd) {
        OkHttpClientManager.postAsyn( "https://news.sample-portal.example:82/v3/forget",
                new OkHttpClientManager.ResultCallback<SimpleResponseModel>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A network or parse failure passes null as the message, while a rejected
                        // reply passes the reply's msg.
                        mForgotMvpView.onModifyPassWordAccountFail(null);
                    }

                    @Override
                    public void onResponse(SimpleResponseModel response) {
                        // On code 101, judgeResponseCode opens the login screen and returns false,
                        // so the failure callback also runs with the reply's msg.
                        if (judgeResponseCode(response)) {
                            mForgotMvpView.onModifyPassWordAccountOk();
                        } else {
                            mForgotMvpView.onModifyPassWordAccountFail(response.getMsg());
                        }
                    }
                },

                new OkHttpClientManager.Param("name", phone),//电话号码
                new OkHttpClientManager.Param("code", verification),//验证码
                new OkHttpClientManager.Param("password", pwd)//找回密码新设置密码
        );

    }


    /**
     * Verification outcomes are passed on unchanged, so a single view handles both code sending
     * and the password reset.
     */
    @Override
    protected void onVerificationCodeOk(VerificationModel.DataBean data) {
        mForgotMvpView.onVerificationCodeOk(data);
    }

    @Override
    protected void onVerificationCodeFail(String msg) {
        mForgotMvpView. onVerificationCodeFail(msg);
    }
}
