/*
 * Callbacks for the profile page: user information with a success flag and an extra flag, plus the
 * SimpleResponseModel returned by a binding request.
 */
package com.calvomex.topnews.mvpview;

import com.calvomex.topnews.model.SimpleResponseModel;
import com.calvomex.topnews.model.UserInfoModel;

public interface MineMvpView {
   //我的->个人信息
   void onGetUserInfo(boolean success, UserInfoModel.DataBean userInfoBean, boolean flag);
   //绑定微信
   void onBindWeiChat(SimpleResponseModel metaBean);
}
