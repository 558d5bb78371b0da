/*
 * Adds registration success, and failure with a message, to the verification-code callbacks.
 */
package com.calvomex.topnews.mvpview;

public interface RegisterMvpView extends VerificationMvpView {

   void onRegisterAccountOk();

   void onRegisterAccountFail(String message);
}
