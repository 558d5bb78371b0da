/*
 * Posts the account name with the old and new passwords to the editPassword endpoint and reports
 * the result to ModifyPassWordMvpView. A network error reports failure with a null message, while
 * a rejected response code passes along the server's msg so the view can show it.
 */
package com.calvomex.topnews.presenter;

import com.calvomex.topnews.model.SimpleResponseModel;
import com.calvomex.topnews.mvpview.ModifyPassWordMvpView;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.squareup.okhttp.Request;

public class ModifyPassWordPresenter extends BaseEventPresenter {

    private ModifyPassWordMvpView mModifyPassWordMvpView;

    public ModifyPassWordPresenter(ModifyPassWordMvpView modifyPassWordMvpView) {
        mModifyPassWordMvpView = modifyPassWordMvpView;
    }

    //修改密码
    public void modifyPassWord(String name, String oldPwd, String newPwd) {
        String url = "https://news.example:82/v3/editPassword";
        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<SimpleResponseModel>() {
            @Override
            public void onError(Request request, Exception e) {
                mModifyPassWordMvpView.onModifyPassWordAccountFail(null);
            }

            @Override
            public void onResponse(SimpleResponseModel response) {
                // judgeResponseCode decides success. Only then is onModifyPassWordAccountOk
                // called.
                if (judgeResponseCode(response)) {
                    mModifyPassWordMvpView.onModifyPassWordAccountOk();
                } else {
                    mModifyPassWordMvpView.onModifyPassWordAccountFail(response.getMsg());
                }
            }
        },  new OkHttpClientManager.Param("name", name), new OkHttpClientManager.Param("oldpassword", oldPwd), new OkHttpClientManager.Param("newpassword", newPwd));
    }
}
