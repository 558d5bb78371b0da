/*
 * Extends the login callbacks with verification-code success and failure, plus onJudgePwdShow,
 * which takes a single boolean.
 */
package com.calvomex.topnews.mvpview;

import com.calvomex.topnews.model.VerificationModel;

public interface BindingPhoneNumMvpView extends LoginMvpView {
    void onVerificationCodeOk(VerificationModel.DataBean data);
    void onVerificationCodeFail(String msg);
    void onJudgePwdShow(boolean success);
}
