package com.calvomex.topnews.serviceandreceiver;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.calvomex.topnews.model.NewsBean;
import com.calvomex.topnews.mvpview.LongConnectionServiceMvpView;
import com.calvomex.topnews.presenter.LongConnectionServicePresenter;
import com.calvomex.topnews.utils.SPUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Bound by the main screen while it lives: asks LongConnectionServicePresenter for the hourly
 * message (/v3/yqhearts) and hands each message to the screens as a NewsBean event, which
 * GiftAndActionActivity shows in its message dialog.
 */
public class LongConnectionService extends Service implements LongConnectionServiceMvpView {

    /** The presenter's key for when the message was last asked for. */
    static final String LAST_MESSAGE_TIME = "new_maiya_out_time";
    static final long CHECK_PERIOD = 60 * 60 * 1000L;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private LongConnectionServicePresenter mPresenter;

    private final Runnable mHourlyCheck = new Runnable() {
        @Override
        public void run() {
            checkMessage();
            mHandler.postDelayed(this, CHECK_PERIOD);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // The presenter asks once the last time is an hour old; the first start begins that hour.
        if (SPUtil.getLong(this, LAST_MESSAGE_TIME, -1L) < 0) {
            SPUtil.put(this, LAST_MESSAGE_TIME, System.currentTimeMillis());
        }
        mPresenter = new LongConnectionServicePresenter(this);
        mHandler.post(mHourlyCheck);
    }

    /** attach runs the presenter's heartbeat and its once-an-hour message request. */
    private void checkMessage() {
        mPresenter.attach(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new ConnectionBind();
    }

    @Override
    public void onReQuestMessage(NewsBean newsBean) {
        if (newsBean != null) {
            EventBus.getDefault().post(newsBean);
        }
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mHourlyCheck);
        mPresenter.detach();
        super.onDestroy();
    }

    public class ConnectionBind extends Binder {

        /** Back on the main screen: ask if the hour is up, and show a message kept meanwhile. */
        public void onMainActivityResume() {
            checkMessage();
            mPresenter.getHistoryInfo();
        }
    }
}
