/*
 * Draws a grey track ring with a red arc over it, starting at the top and running clockwise, whose
 * sweep is the progress share of 360 degrees. setProgress clamps the value and invalidates the
 * view so onDraw repaints. The ring fits the largest square centred in the view.
 */
package com.calvomex.topnews.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round play button: a ring whose arc, clockwise from the top, fills with the progress in percent.
 * The view's background (play/stop art) shows inside the ring.
 */
public class AroundCircleView extends View {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mProgress;

    public AroundCircleView(Context context) {
        this(context, null);
    }

    public AroundCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 3dp in pixels, e.g. 6px on a density-2 screen.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(stroke);
        mTrackPaint.setColor(0xFFDDDDDD);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(0xFFFF5A4B);
    }

    /** Progress in percent; values outside 0..100 are clamped. */
    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mTrackPaint.getStrokeWidth() / 2f;
        float size = Math.min(getWidth(), getHeight());
        // left and top centre the square: in a 200x100 view, size is 100, left is 50 and top is 0.
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        // Insetting by half the stroke keeps the stroke, which is centred on the oval, inside the
        // square.
        mOval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawOval(mOval, mTrackPaint);
        if (mProgress > 0) {
            // A start of -90 degrees is the top; 25% sweeps 90 degrees, a quarter of the ring.
            canvas.drawArc(mOval, -90, 360f * mProgress / 100f, false, mProgressPaint);
        }
    }
}
