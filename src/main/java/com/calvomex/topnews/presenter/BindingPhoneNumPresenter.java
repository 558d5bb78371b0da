/*
 * Runs the phone-binding step of a third-party sign-up. Requesting a verification code does two
 * things: it starts the inherited code request and also asks a check endpoint about the phone,
 * reporting the answer to the view as a boolean through onJudgePwdShow. Binding posts the identity
 * fields from bindBean together with the phone and code. On a 200 it hands the returned data to
 * the inherited getUserInfoFromService, and every failure and verification-code outcome goes to
 * the same view.
 */
package com.calvomex.topnews.presenter;

import android.text.TextUtils;

import com.calvomex.topnews.model.BindBean;
import com.calvomex.topnews.model.LoginTipModel;
import com.calvomex.topnews.model.SimpleResponseModel;
import com.calvomex.topnews.model.VerificationModel;
import com.calvomex.topnews.mvpview.BindingPhoneNumMvpView;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.squareup.okhttp.Request;

import java.util.HashMap;
import java.util.Map;

public class BindingPhoneNumPresenter extends LoginPresenter {

    /**
     * Same object that is passed to super, kept here with its narrower type so the
     * binding-specific view callbacks can be called.
     */
    private BindingPhoneNumMvpView mBindingPhoneNumMvpView;

    public BindingPhoneNumPresenter(BindingPhoneNumMvpView bindingPhoneNumMvpView) {
        super(bindingPhoneNumMvpView);
        mBindingPhoneNumMvpView = bindingPhoneNumMvpView;
    }

    @Override
    public void getVerificationCode(String phone, String sendType) {
        super.getVerificationCode(phone, sendType);

        // Starts right after the inherited code request, so both requests are in flight together
        // and their callbacks can arrive in either order.
        judgePwdShow(phone);
    }

    private void judgePwdShow(String phone) {
        String url = "http://api.feedapp.example:82/v3/wechatRegCheckPhone";
        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<SimpleResponseModel>() {

            @Override
            public void onError(Request request, Exception e) {
                mBindingPhoneNumMvpView.onJudgePwdShow(false);
            }

            @Override
            public void onResponse(SimpleResponseModel response) {
                // Only a server code of exactly 400 gives true; any other code, or a transport
                // error, gives false.
                mBindingPhoneNumMvpView.onJudgePwdShow(response.getCode() == 400);
            }
        }, new OkHttpClientManager.Param("phone", phone));

    }

    public void bindingPhoneNum(BindBean bindBean, String phone, String code, String password, String renewpassword) {
        String url = "https://api.feedapp.example:82/v3/wechatReg2";

        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("unionid", bindBean.getUnionid());
        stringStringMap.put("userpic", bindBean.getUserpic());
        stringStringMap.put("nickname", bindBean.getNickname());
        stringStringMap.put("bindkey", bindBean.getBindkey());
        stringStringMap.put("phone", phone);
        stringStringMap.put("code", code);
        // A null or empty password is left out of the form entirely rather than sent as an empty
        // field.
        if (!TextUtils.isEmpty(password)) {
            stringStringMap.put("password", password);
        }

        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<LoginTipModel>() {
            @Override
            public void onError(Request request, Exception e) {
                // A transport failure passes an empty message, while a server rejection passes the
                // server's msg.
                mBindingPhoneNumMvpView.onLoginAccountFail("");
            }

            @Override
            public void onResponse(LoginTipModel response) {
                if (response.getCode() == 200) {
                    // Only code 200 continues the login, through the inherited
                    // getUserInfoFromService with the returned data; any other code reports
                    // failure with the server's msg.
                    getUserInfoFromService(response.getData());
                } else {
                    mBindingPhoneNumMvpView.onLoginAccountFail(response.getMsg());
                }
            }

        }, stringStringMap);


    }

    @Override
    protected void onVerificationCodeOk(VerificationModel.DataBean data) {
        mBindingPhoneNumMvpView.onVerificationCodeOk(data);
    }

    @Override
    protected void onVerificationCodeFail(String msg) {
        mBindingPhoneNumMvpView.onVerificationCodeFail(msg);
    }


}
