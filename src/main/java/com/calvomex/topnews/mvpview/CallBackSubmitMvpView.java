/*
 * One callback reports whether an opinion submission succeeded, along with a message string.
 */
package com.calvomex.topnews.mvpview;

public interface CallBackSubmitMvpView {
   void onSubmitOpinion(boolean success, String msg);
}
