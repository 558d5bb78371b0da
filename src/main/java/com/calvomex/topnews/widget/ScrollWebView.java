package com.calvomex.topnews.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that reports its vertical scroll position, and whether it is scrolling: true on the
 * first scroll change, false once no change has come for {@link #SCROLL_IDLE_DELAY} ms.
 */
public class ScrollWebView extends WebView {

    /** Quiet time after the last scroll change before scrolling counts as stopped. */
    static final long SCROLL_IDLE_DELAY = 200;

    private OnScrollChangeStateListener mScrollStateListener;
    private OnWebViewEventListener mEventListener;
    private boolean mScrolling;

    private final Runnable mScrollStopped = new Runnable() {
        @Override
        public void run() {
            mScrolling = false;
            if (mScrollStateListener != null) {
                mScrollStateListener.onScrollChange(false);
            }
        }
    };

    public ScrollWebView(Context context) {
        super(context);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeStateListener(OnScrollChangeStateListener listener) {
        mScrollStateListener = listener;
    }

    public void setOnWebViewEventListener(OnWebViewEventListener listener) {
        mEventListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mEventListener != null) {
            mEventListener.onScrollChanged(t, oldt);
        }
        if (!mScrolling) {
            mScrolling = true;
            if (mScrollStateListener != null) {
                mScrollStateListener.onScrollChange(true);
            }
        }
        removeCallbacks(mScrollStopped);
        postDelayed(mScrollStopped, SCROLL_IDLE_DELAY);
    }

    /** Pauses the page (timers, media) while the activity is paused. */
    public void pause() {
        onPause();
    }

    public void resume() {
        onResume();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mScrollStopped);
        mScrolling = false;
        super.onDetachedFromWindow();
    }

    public interface OnScrollChangeStateListener {
        /** True when scrolling starts, false when it has stopped. */
        void onScrollChange(boolean scrolling);
    }

    public interface OnWebViewEventListener {
        void onScrollChanged(int scrollY, int oldScrollY);
    }
}
