/*
 * Gives news list fragments one shared tip text and the animations that show and hide it. showTip
 * chooses between a tip that pops in and then fades out by itself and one that stays. hitTip fades
 * out whatever tip is visible. End listeners keep the view's visibility in step with the
 * animations. Subclasses must also report their category id through getCatid.
 */
package com.calvomex.topnews.fragment;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import butterknife.BindView;

import com.seldarix.account.R;
import com.calvomex.topnews.presenter.BaseEventPresenter;

public abstract class NewsListTipFragment<P extends BaseEventPresenter> extends BaseFragment<P> {

    @BindView(R.id.list_refresh_tip)
    TextView listRefreshTip;

    /**
     * Shows the self-fading tip; nothing happens if the tip view is not bound.
     */
    protected void showTip(String message) {
        if (listRefreshTip != null) {
            listRefreshTip.setText(message);
            hitShowTip(true);
        }
    }

    /**
     * An isIntercept of true gives the self-fading tip, and false gives the lasting one.
     */
    protected void showTip(String message, boolean isIntercept) {
        if (listRefreshTip != null) {
            listRefreshTip.setText(message);
            hitShowTip(isIntercept);
        }
    }

    private void hitShowTip(boolean isIntercept) {
        if (!isIntercept) {
            showLastingTip();
        } else {
            showNomalTip();
        }
    }


    private void showLastingTip() {
        // A running fade is stopped so its end listener cannot hide the tip.
        Animation running = listRefreshTip.getAnimation();
        if (running != null) {
            running.setAnimationListener(null);
            listRefreshTip.clearAnimation();
        }
        // A tip that is already visible keeps showing with the new text, and its animation does
        // not restart.
        if (listRefreshTip.getVisibility() != View.VISIBLE) {
            listRefreshTip.setVisibility(View.VISIBLE);
            // Grows from 90% width and 80% height to full width and 98% height around the view's
            // centre, in 300 ms.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1, 0.8f, 0.98f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(300);
            scaleAnimation.setInterpolator(new AccelerateInterpolator());
            listRefreshTip.startAnimation(scaleAnimation);
        }

    }

    /**
     * The scale runs from 0 to 300 ms, and the fade starts at 1000 ms and ends at 1500 ms, when
     * the end listener hides the view. AnimationSet(false) lets each child keep its own
     * interpolator.
     */
    private void showNomalTip() {
        listRefreshTip.setVisibility(View.VISIBLE);
        AnimationSet mAnimationSet = new AnimationSet(false);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1, 0.8f, 0.98f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);
        scaleAnimation.setInterpolator(new AccelerateInterpolator());
        AlphaAnimation mAlphaAnimation = new AlphaAnimation(1, 0);
        mAlphaAnimation.setDuration(500);
        mAlphaAnimation.setStartOffset(1000);
        mAnimationSet.addAnimation(scaleAnimation);
        mAnimationSet.addAnimation(mAlphaAnimation);
        listRefreshTip.startAnimation(mAnimationSet);
        mAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                listRefreshTip.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * Does nothing when the tip is already gone. Unlike showTip it does not check the view for
     * null, so it needs a bound view.
     */
    protected void hitTip() {
        if (listRefreshTip.getVisibility() != View.GONE) {
            AlphaAnimation mAlphaAnimation = new AlphaAnimation(1, 0);
            mAlphaAnimation.setDuration(500);

            listRefreshTip.startAnimation(mAlphaAnimation);
            mAlphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    listRefreshTip.setVisibility(View.GONE);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

    }


    /**
     * Each subclass reports its category id.
     */
    public abstract int getCatid();
}
