package com.calvomex.topnews.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

/**
 * Toast whose duration is given in milliseconds rather than as SHORT/LONG. It wraps a Toast and
 * cancels it once the duration has passed.
 */
public class CustomToast {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final Toast mToast;
    private final int mDuration;

    private final Runnable mCancel = new Runnable() {
        @Override
        public void run() {
            mToast.cancel();
        }
    };

    private CustomToast(Toast toast, int durationMs) {
        mToast = toast;
        mDuration = durationMs;
    }

    /** durationMs is how long the toast stays, e.g. 2000; the system caps it at LENGTH_LONG. */
    public static CustomToast makeText(Context context, CharSequence text, int durationMs) {
        int length = durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        return new CustomToast(Toast.makeText(context, text, length), durationMs);
    }

    /** Replaces the default text view with a custom one. */
    public void setView(View view) {
        mToast.setView(view);
    }

    public void show() {
        mToast.show();
        HANDLER.removeCallbacks(mCancel);
        HANDLER.postDelayed(mCancel, mDuration);
    }
}
