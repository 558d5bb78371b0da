/*
 * Verification-code callbacks: data on success, a message on failure; ForgotMvpView and
 * RegisterMvpView both extend it.
 */
package com.calvomex.topnews.mvpview;

import com.calvomex.topnews.model.VerificationModel;

public interface VerificationMvpView {
    void onVerificationCodeOk(VerificationModel.DataBean data);
    void onVerificationCodeFail(String messag);
}
