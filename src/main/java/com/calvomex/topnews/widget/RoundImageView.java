package com.calvomex.topnews.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView clipped to the circle inscribed in its bounds, with an optional white border over the
 * edge. It clips whatever drawable is set, so Glide placeholders and cross-fades are round too.
 */
public class RoundImageView extends ImageView {

    private final Path mClipPath = new Path();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Border width in px; 0 draws no border. */
    private float mBorderWidth;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.WHITE);
    }

    /**
     * Sets the border width in dp, e.g. 2 for a logged-in avatar and 0 for none.
     */
    public void setBoundWidth(Context context, float width) {
        mBorderWidth = width * context.getResources().getDisplayMetrics().density;
        mBorderPaint.setStrokeWidth(mBorderWidth);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        if (radius <= 0) {
            return;
        }
        mClipPath.reset();
        mClipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);

        if (mBorderWidth > 0) {
            // A stroke is centred on its path, so it is inset by half its width to stay inside.
            canvas.drawCircle(cx, cy, radius - mBorderWidth / 2f, mBorderPaint);
        }
    }
}
