/*
 * Loads the member profile for the "mine" screen and binds a WeChat account, reporting each
 * outcome to MineMvpView. onGetUserInfo takes (success, data, kicked): code 200 gives (true, data,
 * false), and the profile is then saved to UserConfig and REFRESH_AUDIO_ICON is posted. Code 101
 * clears the stored user and gives (true, null, true). Any other code, or a network error, gives
 * (false, null, false). The WeChat bind hands the view the response on success and null otherwise.
 */
package com.calvomex.topnews.presenter;

import com.elvishew.xlog.XLog;
import com.calvomex.topnews.model.MessageEvent;
import com.calvomex.topnews.model.SimpleResponseModel;
import com.calvomex.topnews.model.UserInfoModel;
import com.calvomex.topnews.mvpview.MineMvpView;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.calvomex.topnews.utils.UserConfig;
import com.squareup.okhttp.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的页面的逻辑
 */
public class MinePresenter extends BaseEventPresenter {

    private MineMvpView mMineMvpView;

    public MinePresenter(MineMvpView mineMvpView) {
        mMineMvpView = mineMvpView;
    }

    @Override
    protected void loadDataFromServer() {
        getUserInfoFromService();
    }

    /**
     * 获取userInfo
     */
    public void getUserInfoFromService() {
        StringBuilder stringBuilder = new StringBuilder("http://news.example:82/v3/memberinfo");
        OkHttpClientManager.getAsynFromServer(stringBuilder.toString(), new OkHttpClientManager.ResultCallback<UserInfoModel>() {
            @Override
            public void onError(Request request, Exception e) {
                mMineMvpView.onGetUserInfo(false, null, false);
            }

            @Override
            public void onResponse(UserInfoModel response) {
                if (response.getCode() == 200) {
                    // The view is notified before saveUserInfo, so anything it reads from
                    // UserConfig during this call is still the previous user.
                    mMineMvpView.onGetUserInfo(true, response.getData(), false);
                    UserConfig.getConfig().saveUserInfo(response.getData());
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.Event.REFRESH_AUDIO_ICON));
                } else if (response.getCode() == 101) {
                    UserConfig.getConfig().killUserInfo();
                    mMineMvpView.onGetUserInfo(true, null, true);
                } else {
                    mMineMvpView.onGetUserInfo(false, null, false);
                }
            }
        });
    }

    public void bindWeiChat(final String bindkey, final String unionid, final String userpic, final String nickname) {
        // The bind key is masked in the log. The other three values are logged as passed.
        XLog.i("bindWeiChat() called with: bindkey = [***], unionid = [" + unionid + "], userpic = [" + userpic + "], nickname = [" + nickname + "]");
        String url = "http://news.example:82/v3/bindWeixin";
        // Sent as a POST with four form params. The view treats a null argument as failure, both
        // for network errors and for rejected codes.
        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<SimpleResponseModel>() {
            @Override
            public void onError(Request request, Exception e) {
                mMineMvpView.onBindWeiChat(null);
            }

            @Override
            public void onResponse(SimpleResponseModel response) {
                if (judgeResponseCode(response)) {
                    mMineMvpView.onBindWeiChat(response);
                } else {
                    mMineMvpView.onBindWeiChat(null);
                }
            }
        }, new OkHttpClientManager.Param("bindkey", bindkey), new OkHttpClientManager.Param("unionid", unionid), new OkHttpClientManager.Param("userpic", userpic)
                , new OkHttpClientManager.Param("nickname", nickname));
    }
}
