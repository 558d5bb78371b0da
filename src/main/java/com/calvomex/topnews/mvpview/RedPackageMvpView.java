/*
 * Single callback that reports only whether the request succeeded, with no payload.
 */
package com.calvomex.topnews.mvpview;

public interface RedPackageMvpView {
   /*请求领取红包广告*/
   void onAdiconData(boolean success);
}
