package com.calvomex.topnews.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Opens a hidden view by growing its height from 0 to the given height, or closes a shown one by
 * shrinking it to 0 and hiding it.
 */
public class HiddenAnimUtils {

    private static final long DURATION = 300;

    private final View mHideView;
    /** Open height in px. */
    private final int mHeight;

    private HiddenAnimUtils(Context context, View hideView, int heightDp) {
        mHideView = hideView;
        mHeight = (int) (heightDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** heightDp is the open height in dp. */
    public static HiddenAnimUtils newInstance(Context context, View hideView, int heightDp) {
        return new HiddenAnimUtils(context, hideView, heightDp);
    }

    /** Closes the view if it is shown with a height, otherwise opens it. */
    public void toggle() {
        ViewGroup.LayoutParams lp = mHideView.getLayoutParams();
        boolean open = mHideView.getVisibility() == View.VISIBLE && lp != null && lp.height != 0;
        if (open) {
            animateHeight(mHideView.getHeight(), 0, true);
        } else {
            mHideView.setVisibility(View.VISIBLE);
            animateHeight(0, mHeight, false);
        }
    }

    private void animateHeight(int from, int to, final boolean hideAtEnd) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams lp = mHideView.getLayoutParams();
                if (lp != null) {
                    lp.height = (Integer) animation.getAnimatedValue();
                    mHideView.setLayoutParams(lp);
                }
            }
        });
        if (hideAtEnd) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mHideView.setVisibility(View.GONE);
                }
            });
        }
        animator.start();
    }
}
