/*
 * Base for screens that send an SMS verification code: it drives the send button from a shared
 * countdown timer and, once SMS permission is available, registers a receiver whose codes reach
 * onSmsReceiver for subclasses. Subclasses supply the button through getVerificationButton, call
 * initTimerInstence so countdown callbacks reach it, and call judgePermission to start the SMS
 * path; onDestroy detaches both.
 */
package com.calvomex.topnews.activity;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.elvishew.xlog.XLog;
import com.calvomex.topnews.manage.McountDownTimer;
import com.calvomex.topnews.manage.PermissionManager;
import com.calvomex.topnews.mvpview.VerificationMvpView;
import com.calvomex.topnews.serviceandreceiver.SMSBroadcastReceiver;

public abstract class VerificationActivity  extends GiftAndActionActivity implements VerificationMvpView {

    protected InputMethodManager systemService;
    protected McountDownTimer instence;
    protected SMSBroadcastReceiver mSMSBroadcastReceiver;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        systemService = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    }


    /**
     * Despite the parameter name, force toggles focus and enabled state together, so false also
     * blocks clicks while a countdown runs.
     */
    protected void changeEditFocus(AppCompatButton view, boolean force) {
        view.setFocusable(force);
        view.setFocusableInTouchMode(force);
        view.setEnabled(force);
    }


    /**
     * Each callback fetches the button again through getVerificationButton; timeOut is false from
     * start until finish.
     */
    protected McountDownTimer.OnDownTimerListener mOnDownTimerListener = new McountDownTimer.OnDownTimerListener() {
        @Override
        public void lintenerOnTick(Long downTime) {
            getVerificationButton().setText(downTime+"秒后可重发");
        }

        @Override
        public void lintenerOnFinish() {
            getVerificationButton().setText("获取验证码");
            changeEditFocus(getVerificationButton(), true);
            timeOut = true;
        }

        @Override
        public void lintenerOnStart() {
            timeOut = false;
            changeEditFocus(getVerificationButton(), false);
        }
    };

    /**
     * True means a code may be requested now.
     */
    protected boolean timeOut = true;
    protected abstract AppCompatButton getVerificationButton();

    protected void initTimerInstence() {
        // The timer comes from a static accessor, so timeOut is read from its status instead of
        // assumed, and this activity's listener replaces whatever was set before.
        instence = McountDownTimer.getInstence();
        timeOut = McountDownTimer.getTimerStatus();
        instence.setOnDownTimerListener(mOnDownTimerListener);
    }

    protected void judgePermission() {
        // Registers at once only when this call returns true; otherwise registration waits for
        // onRequestPermissionsResult.
        if (PermissionManager.requestReceiveSMSPermission(this)) {
            listenerSms();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PermissionManager.onRequestPermissionsResult(requestCode, grantResults)) {
            listenerSms();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void listenerSms() {
        XLog.i("注册接收者");
        mSMSBroadcastReceiver = new SMSBroadcastReceiver();
        //实例化过滤器并设置要过滤的广播
        IntentFilter intentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        // Highest allowed priority ranks this receiver first among ordered receivers of the SMS
        // broadcast.
        intentFilter.setPriority(Integer.MAX_VALUE);
        registerReceiver(mSMSBroadcastReceiver, intentFilter);
        mSMSBroadcastReceiver.setOnSmsBrocadcastListener(new SMSBroadcastReceiver.OnSmsBrocadcastListener() {
            @Override
            public void onSmsReceiver(String getyzm) {
                VerificationActivity.this.onSmsReceiver(getyzm);
            }
        });
    }

    /**
     * Empty by default; subclasses override it to use the received code.
     */
    protected void onSmsReceiver(String smsCode) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the listener stops the timer, which outlives this screen, from calling back
        // into a destroyed activity.
        if (instence != null) {
            instence.setOnDownTimerListener(null);
        }
        if (mSMSBroadcastReceiver != null) {
            XLog.i("清除接收者");
            unregisterReceiver(mSMSBroadcastReceiver);
        }
    }

    protected void hitSoftInput(EditText view) {
        systemService.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
    }

}
