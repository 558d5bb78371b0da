package com.calvomex.topnews.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * GridView whose items can be reordered by dragging: a long press lifts the item, which then
 * follows the finger; each time it is over another item, the adapter moves it there. The adapter
 * must implement {@link DragAdapter}; with any other adapter a long press does nothing special.
 * The grid uses its own OnItemLongClickListener for this. Like {@link OtherGridView} it shows all
 * rows inside a ScrollView.
 */
public class DragGrid extends GridView {

    /** Adapter whose items the grid can reorder. */
    public interface DragAdapter {
        /**
         * Moves the item at from to to, shifting the ones between, and notifies the change.
         * Returns false, leaving the order, where the item may not move (e.g. a fixed channel).
         */
        boolean moveItem(int from, int to);
    }

    private final Paint mDragPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private int mDragPosition = INVALID_POSITION;
    private Bitmap mDragBitmap;
    private float mTouchX;
    private float mTouchY;
    /** Where in the lifted item the finger holds it. */
    private float mOffsetX;
    private float mOffsetY;

    public DragGrid(Context context) {
        this(context, null);
    }

    public DragGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragPaint.setAlpha(200);
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return startDrag(position, view);
            }
        });
    }

    /** An open (UNSPECIFIED) height, as in a ScrollView, becomes room for every row. */
    static int expandUnspecified(int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            return MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        return heightMeasureSpec;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, expandUnspecified(heightMeasureSpec));
    }

    private boolean startDrag(int position, View view) {
        if (!(getAdapter() instanceof DragAdapter) || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return false;
        }
        view.setPressed(false);
        mDragBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(mDragBitmap));
        mOffsetX = mTouchX - view.getLeft();
        mOffsetY = mTouchY - view.getTop();
        mDragPosition = position;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        invalidate();
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mTouchX = ev.getX();
        mTouchY = ev.getY();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mDragPosition == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int over = pointToPosition((int) ev.getX(), (int) ev.getY());
                if (over != INVALID_POSITION && over != mDragPosition
                        && ((DragAdapter) getAdapter()).moveItem(mDragPosition, over)) {
                    mDragPosition = over;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endDrag(ev);
                break;
        }
        return true;
    }

    private void endDrag(MotionEvent ev) {
        mDragPosition = INVALID_POSITION;
        if (mDragBitmap != null) {
            mDragBitmap.recycle();
            mDragBitmap = null;
        }
        // The list still waits for the end of the press; a cancel resets it without a click.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
        invalidate();
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // The lifted item is drawn at the finger instead of in its cell.
        if (mDragPosition != INVALID_POSITION && getChildAt(mDragPosition - getFirstVisiblePosition()) == child) {
            return false;
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mDragBitmap != null) {
            canvas.drawBitmap(mDragBitmap, mTouchX - mOffsetX, mTouchY - mOffsetY, mDragPaint);
        }
    }
}
