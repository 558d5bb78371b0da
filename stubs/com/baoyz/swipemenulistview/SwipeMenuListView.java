/*
 * Stand-in for baoyz SwipeMenuListView (com.baoyz.swipemenulistview), which no registry serves: a
 * working replacement with only the members this project calls. Each row is wrapped with the menu
 * that the SwipeMenuCreator fills; swiping a row to the left reveals its menu (past half the
 * menu's width it stays open), a click on a menu button reaches the OnMenuItemClickListener, and
 * the menu closes when the listener returns false or another touch starts outside it.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        /** @return false to close the menu after the click */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private final int mTouchSlop;
    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;

    private float mDownX;
    private float mDownY;
    private int mStartOffset;
    private boolean mSwiping;
    private boolean mSwallow;
    private MenuRow mTouchRow;
    private MenuRow mOpenRow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mSwiping = false;
                View row = getChildAt(pointToPosition((int) mDownX, (int) mDownY) - getFirstVisiblePosition());
                mTouchRow = row instanceof MenuRow ? (MenuRow) row : null;
                mStartOffset = mTouchRow == null ? 0 : mTouchRow.mOffset;
                // A touch outside the open menu only closes it.
                mSwallow = mOpenRow != null && (mOpenRow != mTouchRow || mDownX < getWidth() - mOpenRow.mOffset);
                if (mSwallow) {
                    closeMenu();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mSwallow) {
                    return true;
                }
                float dx = mDownX - ev.getX();
                if (!mSwiping && mTouchRow != null && mTouchRow.mMenuWidth > 0
                        && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mSwiping = true;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mSwiping) {
                    mTouchRow.setOffset(mStartOffset + (int) dx);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSwallow) {
                    return true;
                }
                if (mSwiping) {
                    mSwiping = false;
                    boolean open = mTouchRow.mOffset > mTouchRow.mMenuWidth / 2;
                    // Here the row jumps at once to its open or closed offset, and so does
                    // closeMenu below. The library's rows slide open and shut with a scroller
                    // animation instead.
                    mTouchRow.setOffset(open ? mTouchRow.mMenuWidth : 0);
                    mOpenRow = open ? mTouchRow : null;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void closeMenu() {
        if (mOpenRow != null) {
            mOpenRow.setOffset(0);
            mOpenRow = null;
        }
    }

    /** One row: the adapter's view with its menu laid out beyond the right edge. */
    private class MenuRow extends ViewGroup {

        private final SwipeMenu mMenu;
        private final LinearLayout mMenuView;
        private View mContent;
        private int mMenuWidth;
        private int mOffset;
        private int mPosition;

        MenuRow(View content, SwipeMenu menu) {
            super(content.getContext());
            mMenu = menu;
            mMenuView = new LinearLayout(getContext());
            List<SwipeMenuItem> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                final int index = i;
                SwipeMenuItem item = items.get(i);
                TextView button = new TextView(getContext());
                button.setGravity(Gravity.CENTER);
                button.setText(item.getTitle());
                button.setTextColor(item.getTitleColor());
                if (item.getTitleSize() > 0) {
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                }
                button.setBackground(item.getBackground());
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnMenuItemClickListener == null
                                || !mOnMenuItemClickListener.onMenuItemClick(mPosition, mMenu, index)) {
                            closeMenu();
                        }
                    }
                });
                mMenuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
                mMenuWidth += item.getWidth();
            }
            addView(mMenuView);
            setContent(content);
        }

        void setContent(View content) {
            if (mContent != null) {
                removeView(mContent);
            }
            mContent = content;
            addView(content, 0);
        }

        void setOffset(int offset) {
            mOffset = Math.max(0, Math.min(mMenuWidth, offset));
            mContent.setTranslationX(-mOffset);
            mMenuView.setTranslationX(-mOffset);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            LayoutParams lp = mContent.getLayoutParams();
            int height = lp == null ? LayoutParams.WRAP_CONTENT : lp.height;
            mContent.measure(widthMeasureSpec, getChildMeasureSpec(heightMeasureSpec, 0, height));
            int h = mContent.getMeasuredHeight();
            mMenuView.measure(MeasureSpec.makeMeasureSpec(mMenuWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            setMeasuredDimension(resolveSize(mContent.getMeasuredWidth(), widthMeasureSpec), h);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int w = r - l;
            mContent.layout(0, 0, w, b - t);
            mMenuView.layout(w, 0, w + mMenuWidth, b - t);
        }
    }

    /** Wraps each row of the app's adapter in a MenuRow; everything else is the app's adapter. */
    private class MenuAdapter extends BaseAdapter {

        private final ListAdapter mAdapter;

        MenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuRow row = (MenuRow) convertView;
            View content = mAdapter.getView(position, row == null ? null : row.mContent, parent);
            if (row == null) {
                // The library sets the menu's view type from the row's getItemViewType before
                // calling the creator. This stub's menu has no view type, so the creator cannot
                // build different menus for different kinds of row.
                SwipeMenu menu = new SwipeMenu(getContext());
                if (mMenuCreator != null) {
                    mMenuCreator.create(menu);
                }
                row = new MenuRow(content, menu);
            } else if (content != row.mContent) {
                row.setContent(content);
            }
            if (row == mOpenRow) {
                mOpenRow = null;
            }
            row.setOffset(0);
            row.mPosition = position;
            return row;
        }
    }
}
