/*
 * Polls the server for a pushed news message at most once an hour and passes it to the view,
 * holding it back while the app is in the background. loadDataFromServer throttles against a
 * timestamp kept in SPUtil, and reQuestMessage fetches the message and stores the returned push
 * id. A message that arrives while the app is in the background waits in mHistoryNewsBean until
 * getHistoryInfo delivers it.
 */
package com.calvomex.topnews.presenter;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import com.elvishew.xlog.XLog;
import com.calvomex.topnews.MaiYaAppliaction;
import com.calvomex.topnews.model.MessageModel;
import com.calvomex.topnews.model.NewsBean;
import com.calvomex.topnews.mvpview.LongConnectionServiceMvpView;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.calvomex.topnews.utils.OnlineConfiguration;
import com.calvomex.topnews.utils.SPUtil;
import com.squareup.okhttp.Request;

import java.util.List;

/**
 * 类描述: 长连接的过渡presenter
 */

public class LongConnectionServicePresenter extends BaseEventPresenter {

    private LongConnectionServiceMvpView mLongConnectionServiceMvpView;
    /**
     * Only the latest background message is kept, since a newer one replaces it. getHistoryInfo
     * clears it after delivery, so it is shown once.
     */
    private NewsBean mHistoryNewsBean;

    public LongConnectionServicePresenter(LongConnectionServiceMvpView longConnectionServiceMvpView) {
        mLongConnectionServiceMvpView = longConnectionServiceMvpView;

    }

    /**
     * 心跳包发送
     */
    public void heartbeat() {

    }

    @Override
    protected void loadDataFromServer() {
        heartbeat();
        // If no time was ever stored, the default is now, so the difference is about zero and no
        // request is made. For example, a stored 1,000,000 and a current 4,700,000 give 3,700,000
        // ms, which is above the 3,600,000 ms hour, so the time is reset and a request is sent.
        long maiyaTimeOut = SPUtil.getLong(MaiYaAppliaction.getContext(), "new_maiya_out_time", System.currentTimeMillis());
        if (System.currentTimeMillis() - maiyaTimeOut > 1 * 3600 * 1000) {
            SPUtil.put(MaiYaAppliaction.getContext(), "new_maiya_out_time", System.currentTimeMillis());
            reQuestMessage();  //一个小时请求一次消息
        }


    }

    public void reQuestMessage() {
        StringBuilder stringBuilder = new StringBuilder("http://news.example:82/v3/yqhearts");
        putRequestParam(stringBuilder, "pushid", OnlineConfiguration.getInstance().getPushId());
        OkHttpClientManager.getAsynFromServer(stringBuilder.toString(), new OkHttpClientManager.ResultCallback<MessageModel>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(MessageModel response) {
                // mContext comes from the base class. When it is null the whole reply is ignored,
                // including the new push id.
                if (mContext == null) {
                    return;
                }
                if (judgeResponseCode(response)) {
                    OnlineConfiguration.getInstance().setPushId(response.getData().getPushid());
                    if (!isApplicationBroughtToBackground(mContext)) {

                        mLongConnectionServiceMvpView.onReQuestMessage(response.getData());
                    } else {
                        mHistoryNewsBean = response.getData();  //在后台时先存起来，回到主界面再弹出
                    }

                }
            }
        });


    }

    // 判断app是否处于后台
    private boolean isApplicationBroughtToBackground(final Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the single top task is checked. The app counts as background when that task's top
        // activity belongs to another package, and as foreground when the list is empty.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public void getHistoryInfo() {
        if (mHistoryNewsBean != null && mContext != null) {
            XLog.i("进入主界面  获取可用历史信息");
            mLongConnectionServiceMvpView.onReQuestMessage(mHistoryNewsBean);  //直接进行弹出
            mHistoryNewsBean = null;
        }


    }

    public void getPushData(final String articleid, String model) {

    }

}
