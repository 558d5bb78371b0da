/*
 * Adds password-modification success, and failure with a message, to the verification-code
 * callbacks.
 */
package com.calvomex.topnews.mvpview;

public interface ForgotMvpView extends VerificationMvpView {
    /*修改密码-登录*/
    void onModifyPassWordAccountOk();
    /*修改密码-登录*/
    void onModifyPassWordAccountFail(String message);
}
