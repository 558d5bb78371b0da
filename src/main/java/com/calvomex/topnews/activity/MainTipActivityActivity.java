/*
 * Base activity for the main screen that controls a novice tip, holds pop messages back until the
 * tip ends, and binds LongConnectionService. Ending the tip through onTipEnd binds the service,
 * sets tipIsEnd and delivers the queued SimplePopModel messages in arrival order. Until then,
 * onMessageEvent only queues them. onResume arms a 3 s auto-close when a tip is pending and passes
 * the resume on to the bound service once it is connected; onBackPressed first closes the tip, and
 * onDestroy cancels the auto-close and unbinds.
 */
package com.calvomex.topnews.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.elvishew.xlog.XLog;
import com.seldarix.account.R;
import com.calvomex.topnews.MaiYaAppliaction;
import com.calvomex.topnews.model.SimplePopModel;
import com.calvomex.topnews.serviceandreceiver.LongConnectionService;
import com.calvomex.topnews.utils.MaiYaUtils;
import com.calvomex.topnews.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class MainTipActivityActivity extends ShareActivity {
    private Handler mHandler;
    protected boolean needNoviceTip = false;

    private View inflate;
    private ViewGroup mContainer;

    private boolean tipIsEnd = false;

    private List<SimplePopModel> mWebEqueue = new ArrayList<>();

    protected void showNoviceTip(FrameLayout frameLayout) {
        boolean novice = false;
        // novice is false here, so the tip ends at once through onTipEnd.
        if (!novice) {
            onTipEnd();
            return;
        }
        SPUtil.put(MaiYaAppliaction.getContext(), "maiya_introduce", false);
        mContainer = frameLayout;
        needNoviceTip = true;
        mHandler = new Handler();
        inflate = LayoutInflater.from(this).inflate(R.layout.tip_container_layout, null);
        inflate.findViewById(R.id.click_tip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        View imageView = inflate.findViewById(R.id.novice_bottom_image);
        int childCount = frameLayout.getChildCount();
        if (childCount > 1) {
            XLog.e("这里数据不对");
        }
        int displayWidth = getWindowManager().getDefaultDisplay().getWidth();
        RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        l.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        l.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        l.setMargins(0, 0, displayWidth / 6 - MaiYaUtils.px(this, 18), MaiYaUtils.px(this, 16));
        imageView.setLayoutParams(l);
        frameLayout.addView(inflate);
    }


    /**
     * Returns false only when it has just removed the overlay, so that back press closes the tip
     * and goes no further. The bind and the queue flush run on every call, back presses included.
     */
    private boolean onTipEnd() {
        boolean needBackPressed = true;
        // More than one child means the overlay sits on top of the container's own content.
        if (mContainer != null && mContainer.getChildCount() > 1 && inflate != null) {
            if (mHandler != null) {
                mHandler.removeCallbacks(CanceNoviceTip);
            }
            mContainer.removeView(inflate);
            inflate = null;
            mContainer = null;
            mHandler = null;
            needBackPressed = false;
        }
        bindService(new Intent(this, LongConnectionService.class), conn, BIND_AUTO_CREATE);
        tipIsEnd = true;
        // Delivers every queued pop in arrival order and takes each out of the queue.
        while (mWebEqueue.size() > 0) {
            onMessageEvent(mWebEqueue.remove(0));
        }
        return needBackPressed;
    }

    /**
     * Posted by onResume with a 3000 ms delay and removed by onTipEnd and onDestroy.
     */
    Runnable CanceNoviceTip = new Runnable() {
        @Override
        public void run() {
            onTipEnd();
        }
    };


    //新手提示结束前收到的消息先排队
    @Override
    public void onMessageEvent(SimplePopModel simplePopModel) {
        if (tipIsEnd) {
            super.onMessageEvent(simplePopModel);
        } else {
            mWebEqueue.add(simplePopModel);
        }
    }

    //需要新手提示时，3秒后自动关闭
    @Override
    protected void onResume() {
        super.onResume();
        if (needNoviceTip) {
            if (mHandler == null) {
                mHandler = new Handler();
            }
            mHandler.postDelayed(CanceNoviceTip, 3000);
        }
        // connectionBind stays null until onServiceConnected runs, so a resume before the
        // connection skips the notice.
        if (connectionBind != null)
            connectionBind.onMainActivityResume();
    }

    @Override
    public void onBackPressed() {
        // Example: with the overlay showing, the first back press removes it and returns false; a
        // later press finds no overlay, gets true, and goes on to super.
        if (onTipEnd()) {
            super.onBackPressed();
        }
    }


    private LongConnectionService.ConnectionBind connectionBind;
    private ServiceConnection conn = new ServiceConnection() {
        /**
         * 在建立起于Service的连接时会调用该方法，目前Android是通过IBind机制实现与服务的连接。
         * @param name 实际所连接到的Service组件名称
         * @param service 服务的通信信道的IBind，可以通过Service访问对应服务
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast only works when the service hands back its ConnectionBind as the binder.
            connectionBind = (LongConnectionService.ConnectionBind) service;
        }

        /**
         * 当与Service之间的连接丢失的时候会调用该方法，
         * 这种情况经常发生在Service所在的进程崩溃或者被Kill的时候调用，
         * 此方法不会移除与Service的连接，当服务重新启动的时候仍然会调用 {@link #onServiceConnected}。
         * @param name 丢失连接的组件名称
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {
            connectionBind = null;
        }
    };

    /**
     * 活动销毁时解除绑定服务
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Removes a pending auto-close so it cannot run onTipEnd on a destroyed activity.
            mHandler.removeCallbacks(CanceNoviceTip);
        }
        unbindService(conn);
    }


}
