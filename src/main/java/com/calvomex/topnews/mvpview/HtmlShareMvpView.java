/*
 * Web sharing callbacks: share info, a one-image download to a Uri, a multi-image download and
 * wake-friend data all carry the WebShareNewItem, while share success carries only a message.
 */
package com.calvomex.topnews.mvpview;

import android.net.Uri;

import com.calvomex.topnews.model.WebShareNewItem;

public interface HtmlShareMvpView {
   void onWebShareInfo(boolean success, WebShareNewItem wSni);

   void onDownloadOneImage(boolean success, Uri resultUri, WebShareNewItem wSni);

   void onDownLoadMultiImage(boolean success, WebShareNewItem wSni);

   void onWakeFriendData(WebShareNewItem wSni, String s_price);

   /**
    * 分享成功
    */
   void onShare2Success(String msg);
}
