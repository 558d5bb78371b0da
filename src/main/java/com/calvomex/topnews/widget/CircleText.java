/*
 * Draws a circle behind the TextView's text, sized to the smaller measured side, and shows
 * selection by filling it and turning the text white. beginAnimation runs an endless
 * shrink-and-fade pulse. beginTranslation slides the view away from the direction of the current
 * item's start angle and back, swapping in the next item's text, color and selection at the
 * turnaround, then returns to the pulse. setMenuBean and setNextMenu must supply both items before
 * beginTranslation is called.
 */
package com.calvomex.topnews.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

public class CircleText extends TextView {
    private int mRadio;
    private Paint mCirclePaint;
    /**
     * Last color given to setColor, kept so that deselecting can restore the text color after the
     * selected state turned it white.
     */
    private int mColor = Color.BLACK;
    private CircleMenuLayout.MenuItemBean mMenuItemBean;
    private CircleMenuLayout.MenuItemBean mNextMenuItemBean;

    public CircleText(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    private void initView() {
        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setStrokeWidth(2f);
        mCirclePaint.setColor(Color.BLACK);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Half the smaller side: a 120x80 measurement gives 40, so onDraw centers the circle at
        // (40, 40) with radius 38.
        mRadio = Math.min(getMeasuredHeight(), getMeasuredWidth()) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn before super.onDraw so the text lands on top; the radius is cut by 2 so the
        // 2-pixel stroke stays inside the view.
        canvas.drawCircle(mRadio, mRadio, mRadio - 2, mCirclePaint);

        super.onDraw(canvas);
    }

    public void setColor(int colorValue) {
        this.mColor = colorValue;
        mCirclePaint.setColor(mColor);
        setTextColor(mColor);

        invalidate();
    }

    public void setSelect(boolean isSelect) {
        // Selected gives a filled circle with white text, unselected an outline with the text in
        // mColor.
        mCirclePaint.setStyle(isSelect ? Paint.Style.FILL : Paint.Style.STROKE);
        setTextColor(isSelect ? Color.WHITE : mColor);

        invalidate();
    }

    /**
     * 缩放与透明度两种动画的混合，往复循环
     */
    public void beginAnimation() {
        clearAnimation();

        ScaleAnimation sa = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        sa.setDuration(1000);
        // REVERSE with a huge repeat count makes each 1000 ms shrink to 80% play back out again,
        // so the pulse runs until clearAnimation or another animation replaces it.
        sa.setRepeatMode(Animation.REVERSE);
        sa.setRepeatCount(Integer.MAX_VALUE);

        AlphaAnimation aa = new AlphaAnimation(1.0f, 0.3f);
        aa.setDuration(1000);
        aa.setRepeatMode(Animation.REVERSE);
        aa.setRepeatCount(Integer.MAX_VALUE);

        AnimationSet set = new AnimationSet(true);
        set.addAnimation(sa);
        set.addAnimation(aa);

        startAnimation(set);
    }

    public void beginTranslation() {
        clearAnimation();

        // Offsets are fractions of the view's own size pointing against the start angle: 0 degrees
        // moves 1.2 widths left, 90 degrees moves 1.2 heights up.
        TranslateAnimation ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF,
                (float) (Math.cos(mMenuItemBean.mStartAngle / 180d * Math.PI) * -1.2),
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF,
                (float) (Math.sin(mMenuItemBean.mStartAngle / 180d * Math.PI) * -1.2));
        ta.setDuration(500);
        ta.setRepeatMode(Animation.REVERSE);
        // One REVERSE repeat makes the move go out in 500 ms and come back in 500 ms, with
        // onAnimationRepeat called once at the far point.
        ta.setRepeatCount(1);

        startAnimation(ta);

        ta.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Swapping content at the turnaround lets the view return already showing the next
                // item; the color string must be one Color.parseColor accepts, or it throws.
                setText(mNextMenuItemBean.name);
                setColor(Color.parseColor(mNextMenuItemBean.color));
                setSelect(mNextMenuItemBean.isSelect);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Once back in place the view resumes the endless pulse.
                beginAnimation();
            }
        });
    }

    public void setMenuBean(CircleMenuLayout.MenuItemBean bean) {
        mMenuItemBean = bean;
    }

    public void setNextMenu(CircleMenuLayout.MenuItemBean bean) {
        mNextMenuItemBean = bean;
    }

}
