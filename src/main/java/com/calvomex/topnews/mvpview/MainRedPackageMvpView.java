/*
 * Single callback that passes a success flag and an Adicon value.
 */
package com.calvomex.topnews.mvpview;

import com.calvomex.topnews.model.Adicon;

public interface MainRedPackageMvpView {
   /*领取金币，用户未登陆*/
   void onNoLoginEvelopeInfo(boolean success, Adicon adicon);
}
