/*
 * Adds a back-to-top button to an HTML activity's web view. Subclasses keep `mWebViewScrollY`
 * current and call `calculateTop`: past one web-view height it grows the button in, and back under
 * that height it shrinks it out. While the button is up, the scroll-state listener re-shows it
 * during scrolling and hides it 1000 ms after scrolling stops. Tapping the button animates the
 * page to the top and sets `back2Top` to false, which stops that listener until `calculateTop`
 * shows the button again.
 */
package com.calvomex.topnews.activity;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.seldarix.account.R;
import com.calvomex.topnews.widget.ScrollWebView;

public abstract class WebBackTopActivity extends HtmlActivity {

    @BindView(R.id.webview_button)
    AppCompatImageView webviewButton;

    @BindView(R.id.every_day_first_show)
    FrameLayout everyDayFirstShow;

    @BindView(R.id.html_video_touch)
    FrameLayout htmlVideoTouch;
    @BindView(R.id.maiya_title_bg)
    RelativeLayout maiyaTitleBg;
    @BindView(R.id.maiya_title_center)
    TextView maiyaTitleCenter;
    @BindView(R.id.maiya_title_left_img)
    ImageView maiyaTitleLeftImg;
    @BindView(R.id.maiya_title_right_img)
    ImageView maiyaTitleRightImg;
    @BindView(R.id.maiya_videotitle_left)
    ImageView maiyaVideotitleLeft;

    /**
     * Set by subclasses; `calculateTop` and `scrollToTop` read it and never write it.
     */
    protected int mWebViewScrollY = 0;
    protected int mOldWebViewScrollY = 0;
    /**
     * `topShow` tracks whether the button is meant to be up; `back2Top` lets the scroll listener
     * toggle it and is cleared by `scrollToTop`.
     */
    private boolean topShow = false;
    private boolean back2Top = false;

    @Override
    protected void initView() {
        super.initView();
        webviewButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                scrollToTop();
                // The daily overlay is null-checked before the button tap hides it.
                if (everyDayFirstShow != null) {
                    everyDayFirstShow.setVisibility(View.GONE);
                }
            }
        });
        webview.setOnScrollChangeStateListener(new ScrollWebView.OnScrollChangeStateListener() {
            @Override
            public void onScrollChange(boolean scrolling) {
                // Toggles only while the button is up and no scroll-to-top has been requested
                // since it appeared.
                if (topShow && back2Top) {
                    if (scrolling) {
                        showAnima(0);
                    } else {
                        hitAnimation(1000);
                    }
                }
            }
        });
    }

    protected void calculateTop() {
        // Example: with a 1000 px web view, scrollY 1200 shows the button and then scrollY 900
        // hides it. At exactly 1000 neither branch runs and the state stays as it was.
        if (mWebViewScrollY > webview.getHeight() && !topShow) {
            webviewButton.setVisibility(View.VISIBLE);
            topShow = true;
            back2Top = true;
            showAnimation(0);
        } else if (topShow && mWebViewScrollY < webview.getHeight()) {
            topShow = false;
            hitAnimation(0);
        }
    }

    private void showAnima(long startoffest) {
        webviewButton.clearAnimation();
        webviewButton.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 1);
        alphaAnimation.setDuration(300);
        alphaAnimation.setStartOffset(startoffest);

    }

    private void showAnimation(long startoffest) {
        webviewButton.clearAnimation();
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1);
        alphaAnimation.setDuration(300);
        // Grows from nothing to full size with the pivot at the horizontal centre and the bottom
        // edge.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1,
                0, 1, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 1f);
        scaleAnimation.setDuration(300);
        // `true` makes both animations share the set's interpolator.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setStartOffset(startoffest);
        webviewButton.startAnimation(animationSet);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                webviewButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void hitAnimation(long startoffest) {
        webviewButton.clearAnimation();
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.5f);
        alphaAnimation.setDuration(300);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0,
                1, 0, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 1f);
        scaleAnimation.setDuration(300);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        // fillAfter keeps the shrunk, half-transparent end state. Visibility is set to GONE when
        // the animation ends.
        animationSet.setFillAfter(true);
        animationSet.setStartOffset(startoffest);
        webviewButton.startAnimation(animationSet);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Not when clearAnimation cancelled the hide for a show.
                if (webviewButton.getAnimation() == animation) {
                    webviewButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void scrollToTop() {
        // Example: from scrollY 2000, an interpolated time of 0.5 sets scrollY to 1000 and 1.0
        // sets it to 0. The decelerate interpolator makes the early steps the largest.
        final int scrollY = mWebViewScrollY;
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                super.applyTransformation(interpolatedTime, t);
                webview.setScrollY(((int) (scrollY * (1 - interpolatedTime))));
            }
        };
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(800);
        // Only `calculateTop` sets this back, the next time the button appears.
        back2Top = false;
        webview.startAnimation(animation);
    }
}
