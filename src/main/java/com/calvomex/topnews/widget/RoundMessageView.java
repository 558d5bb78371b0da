/*
 * Draws a filled, anti-aliased circle in one fixed colour, centred in the view. Its diameter is
 * the smaller of the measured width and height.
 */
package com.calvomex.topnews.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class RoundMessageView extends View {

    private Paint mPaint;

    private int mDiameter;

    private int measuredHeight;

    private int measuredWidth;


    public RoundMessageView(Context context) {
        this(context, null);
    }

    public RoundMessageView(Context context, AttributeSet attrs){
        super(context, attrs);
        initDefault();
    }

    private void initDefault(){
        mPaint = new Paint();
        mPaint.setColor(0xFFFFB021);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.measuredHeight = getMeasuredHeight();
        this.measuredWidth = getMeasuredWidth();

        // For a 40x30 view the diameter is 30, giving a radius of 15 centred at (20, 15).
        mDiameter = Math.min(measuredHeight, measuredWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Integer division rounds down, so a 31x31 view gets centre (15, 15) and radius 15.
        canvas.drawCircle(measuredWidth / 2, measuredHeight / 2, mDiameter / 2, mPaint);
    }
}
