package com.calvomex.topnews.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView whose picture starts fitted and centred, and can be zoomed with two fingers or a
 * double tap between the fitted size and {@link #MAX_ZOOM} times it, and dragged while zoomed.
 * The picture never leaves a gap at an edge it overflows, and stays centred on an axis it fits.
 * In a ViewPager, a zoomed picture scrolls first and the pager takes over at its edge.
 */
public class PinchImageView extends ImageView {

    /** Largest zoom, relative to the fitted size. */
    static final float MAX_ZOOM = 4f;
    private static final float DOUBLE_TAP_ZOOM = 2f;

    private final Matrix mMatrix = new Matrix();
    private final RectF mRect = new RectF();
    /** Scale of the fitted picture; zoom is the current scale divided by this. */
    private float mBaseScale = 1f;
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(getZoom() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mScaleDetector.isInProgress()) {
                    return false;
                }
                mMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Zoomed in: back to fitted; fitted: zoom in around the tap.
                zoomTo(getZoom() > 1.01f ? 1f : DOUBLE_TAP_ZOOM, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    /**
     * Back to the fitted, centred picture. Called before a recycled view shows another picture.
     */
    public void reset() {
        mMatrix.reset();
        mBaseScale = 1f;
        Drawable d = getDrawable();
        int vw = getWidth();
        int vh = getHeight();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && vw > 0 && vh > 0) {
            int dw = d.getIntrinsicWidth();
            int dh = d.getIntrinsicHeight();
            mBaseScale = Math.min((float) vw / dw, (float) vh / dh);
            mMatrix.setScale(mBaseScale, mBaseScale);
            mMatrix.postTranslate((vw - dw * mBaseScale) / 2f, (vh - dh * mBaseScale) / 2f);
        }
        setImageMatrix(mMatrix);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super constructor may set a drawable before this class's fields exist.
        if (mMatrix != null) {
            reset();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        reset();
    }

    /** Current zoom: 1 is fitted. */
    float getZoom() {
        float[] values = new float[9];
        mMatrix.getValues(values);
        return values[Matrix.MSCALE_X] / mBaseScale;
    }

    private void zoomTo(float zoom, float focusX, float focusY) {
        if (getDrawable() == null) {
            return;
        }
        zoom = Math.max(1f, Math.min(MAX_ZOOM, zoom));
        float factor = zoom / getZoom();
        mMatrix.postScale(factor, factor, focusX, focusY);
        applyMatrix();
    }

    /** Keeps the picture centred on an axis where it fits and gap-free where it overflows. */
    private void applyMatrix() {
        if (mapImageRect()) {
            mMatrix.postTranslate(correction(mRect.left, mRect.right, getWidth()),
                    correction(mRect.top, mRect.bottom, getHeight()));
        }
        setImageMatrix(mMatrix);
    }

    private static float correction(float start, float end, int size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2f - start;
        } else if (start > 0) {
            return -start;
        } else if (end < size) {
            return size - end;
        }
        return 0;
    }

    /** Puts the picture's bounds on screen into mRect; false without a sized drawable. */
    private boolean mapImageRect() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return false;
        }
        mRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mMatrix.mapRect(mRect);
        return true;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (!mapImageRect()) {
            return false;
        }
        return direction > 0 ? mRect.right > getWidth() + 0.5f : mRect.left < -0.5f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() > 1 && getParent() != null) {
            // A pinch belongs to this view, not to a pager around it.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }
}
