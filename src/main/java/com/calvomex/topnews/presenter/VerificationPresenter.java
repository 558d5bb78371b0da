/*
 * Requests a verification code for a phone number and leaves the outcome to subclasses through two
 * abstract callbacks.
 */
package com.calvomex.topnews.presenter;

import com.calvomex.topnews.model.VerificationModel;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.squareup.okhttp.Request;

public abstract class VerificationPresenter extends BaseEventPresenter {

    public void getVerificationCode(String phone, String sendType) {
        OkHttpClientManager.postAsyn("https://api.example:82/v3/sendmsg", new OkHttpClientManager.ResultCallback<VerificationModel>() {
            @Override
            public void onError(Request request, Exception e) {
                // Network errors carry no server message, so null is passed.
                onVerificationCodeFail(null);
            }

            @Override
            public void onResponse(VerificationModel response) {
                // A code of 200 passes the returned data on, and any other code passes the
                // server's msg.
                if (response.getCode() == 200) {
                    onVerificationCodeOk(response.getData());
                } else {
                    onVerificationCodeFail(response.getMsg());
                }
            }
        }, new OkHttpClientManager.Param("phone", phone), new OkHttpClientManager.Param("apptype", "phone"), new OkHttpClientManager.Param("sendType", sendType));
    }


    /**
     * Subclasses such as RegisterPresenter forward these two results to their view.
     */
    protected abstract void onVerificationCodeOk(VerificationModel.DataBean data);

    protected abstract void onVerificationCodeFail(String msg);
}
