package com.calvomex.topnews.manage;

import android.os.CountDownTimer;

/**
 * The one countdown between two SMS code requests (60 s). It outlives the screens, so a screen
 * opened during a countdown takes it over through setOnDownTimerListener.
 */
public class McountDownTimer {

    private static final long TOTAL = 60 * 1000L;
    private static McountDownTimer mInstence;
    private static boolean timeOut = true;

    private OnDownTimerListener mListener;
    private CountDownTimer mTimer;

    public interface OnDownTimerListener {
        void lintenerOnStart();

        /** Seconds left. */
        void lintenerOnTick(Long downTime);

        void lintenerOnFinish();
    }

    public static synchronized McountDownTimer getInstence() {
        if (mInstence == null) {
            mInstence = new McountDownTimer();
        }
        return mInstence;
    }

    /** True when no countdown runs, i.e. a new code may be asked for. */
    public static boolean getTimerStatus() {
        return timeOut;
    }

    public void setOnDownTimerListener(OnDownTimerListener listener) {
        mListener = listener;
    }

    /** Starts the countdown; a running one starts over. */
    public void startTimer() {
        if (mTimer != null) mTimer.cancel();
        timeOut = false;
        if (mListener != null) mListener.lintenerOnStart();
        mTimer = new CountDownTimer(TOTAL, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mListener != null) mListener.lintenerOnTick((millisUntilFinished + 999) / 1000);
            }

            @Override
            public void onFinish() {
                timeOut = true;
                mTimer = null;
                if (mListener != null) mListener.lintenerOnFinish();
            }
        }.start();
    }
}
