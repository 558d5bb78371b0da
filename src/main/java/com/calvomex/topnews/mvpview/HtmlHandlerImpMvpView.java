/*
 * Callbacks for web page actions: a feedback result carrying a CommentBean and message, a QR code
 * save reported by an errno and Uri, and an info submission result with its message.
 */
package com.calvomex.topnews.mvpview;

import android.net.Uri;

import com.calvomex.topnews.model.CommentBean;

public interface HtmlHandlerImpMvpView {
   /*用户反馈*/
   void onCommentDetial(boolean feedSuccess, CommentBean faHead, String feedMsg);
   /* 保存二维码 */
   void onSaveQRcodel(int errno, Uri uri);
   /**
    * 提交约谈信息
    **/
   void onSubmitCtInfo(boolean isSuccessInfo, String msgInfo);
}
