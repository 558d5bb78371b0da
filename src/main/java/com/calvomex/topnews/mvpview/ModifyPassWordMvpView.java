/*
 * Declares the same success and failure pair as ForgotMvpView, but without the verification
 * callbacks.
 */
package com.calvomex.topnews.mvpview;

public interface ModifyPassWordMvpView {
    /*修改密码-登录*/
    void onModifyPassWordAccountOk();
    /*修改密码-登录*/
    void onModifyPassWordAccountFail(String message);
}
