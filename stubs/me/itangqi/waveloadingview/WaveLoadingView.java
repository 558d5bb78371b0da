/*
 * Stand-in for itangqi WaveLoadingView (me.itangqi.waveloadingview), which no registry serves: a
 * working replacement with only the members this project calls. A circle filled by a moving wave
 * up to its progress (0-100), with a border and a centred title.
 */
package me.itangqi.waveloadingview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Draws a circle filled from the bottom by a sine wave up to a 0–100 progress level, then a border
 * ring and an optional centred title. Setters change paint or state and redraw, while a repeating
 * 1.5-second animator, running only while attached, moves the wave through one full period.
 */
public class WaveLoadingView extends View {

    private final Paint mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final Path mClip = new Path();
    private int mProgress = 50;
    private String mCenterTitle;
    private float mShift;
    private ValueAnimator mAnimator;

    public WaveLoadingView(Context context) {
        this(context, null);
    }

    public WaveLoadingView(Context context, AttributeSet attrs) {
        // Attributes in attrs reach only View here, so XML wlv_ settings such as colours and
        // progress are ignored, unlike the library, which reads them.
        super(context, attrs);
        mWavePaint.setColor(0xFF212121);
        mBorderPaint.setColor(0xFF212121);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mTitlePaint.setColor(Color.WHITE);
        mTitlePaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setWaveColor(int color) {
        mWavePaint.setColor(color);
        invalidate();
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
        invalidate();
    }

    public void setProgressValue(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setCenterTitle(String title) {
        mCenterTitle = title;
        invalidate();
    }

    public void setCenterTitleColor(int color) {
        mTitlePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(1500);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mShift = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = size / 2f - mBorderPaint.getStrokeWidth();
        float left = cx - radius;
        float bottom = cy + radius;
        // The water line: the bottom at 0, the top at 100.
        float level = bottom - 2 * radius * mProgress / 100f;
        float amplitude = mProgress > 0 && mProgress < 100 ? size * 0.04f : 0f;

        mPath.reset();
        mPath.moveTo(left, bottom);
        for (float x = 0; x <= 2 * radius; x += 4) {
            double angle = 2 * Math.PI * (x / (2 * radius) + mShift);
            mPath.lineTo(left + x, level + amplitude * (float) Math.sin(angle));
        }
        mPath.lineTo(left + 2 * radius, bottom);
        mPath.close();

        mClip.reset();
        mClip.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClip);
        canvas.drawPath(mPath, mWavePaint);
        canvas.restore();
        canvas.drawCircle(cx, cy, radius, mBorderPaint);

        if (mCenterTitle != null) {
            mTitlePaint.setTextSize(size / 8f);
            float baseline = cy - (mTitlePaint.descent() + mTitlePaint.ascent()) / 2f;
            canvas.drawText(mCenterTitle, cx, baseline, mTitlePaint);
        }
    }
}
