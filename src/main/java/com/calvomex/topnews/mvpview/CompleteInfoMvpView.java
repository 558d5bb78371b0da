/*
 * Two no-argument callbacks signal whether saving the information succeeded or failed.
 */
package com.calvomex.topnews.mvpview;

public interface CompleteInfoMvpView {
   void onSaveOk();

   void onSaveFail();
}
