/*
 * Login callbacks: a prefilled login name, success, failure with a message, and a binding request
 * carrying unionId, head, nickname and type strings.
 */
package com.calvomex.topnews.mvpview;

public interface LoginMvpView {
   void onInitLoginName(String loginNum);
   /*登录*/
   void onLoginAccountOk();
   /*登录*/
   void onLoginAccountFail(String message);
   /*登录进入绑定页面*/
   void needLoginBinder(String unionId, String head, String nickname, String type);
}
