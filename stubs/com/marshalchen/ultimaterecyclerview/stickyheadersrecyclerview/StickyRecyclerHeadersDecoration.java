/*
 * Stand-in for UltimateRecyclerView's StickyRecyclerHeadersDecoration
 * (com.marshalchen.ultimaterecyclerview.stickyheadersrecyclerview), which no registry serves: a
 * working replacement for vertical lists. It leaves room above the first row of each group, draws
 * that group's header there, and keeps the header of the top group stuck to the top of the list
 * until the next group's header pushes it away. Adapter positions past the adapter's items (a
 * footer added by a wrapping list) get no header.
 */
package com.marshalchen.ultimaterecyclerview.stickyheadersrecyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {

    private final StickyRecyclerHeadersAdapter mAdapter;
    private final Map<Long, View> mHeaderViews = new HashMap<>();

    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (hasNewHeader(position)) {
            outRect.set(0, getHeaderView(parent, position).getHeight(), 0, 0);
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            boolean sticky = i == 0 && hasHeader(position);
            if (!sticky && !hasNewHeader(position)) {
                continue;
            }
            View header = getHeaderView(parent, position);
            int top = child.getTop() - header.getHeight();
            if (sticky) {
                top = Math.max(parent.getPaddingTop(), top);
                // The next group's header pushes the stuck one up.
                for (int j = 1; j < count; j++) {
                    View next = parent.getChildAt(j);
                    int nextPosition = parent.getChildAdapterPosition(next);
                    if (hasNewHeader(nextPosition) && mAdapter.getHeaderId(nextPosition) != mAdapter.getHeaderId(position)) {
                        int nextTop = next.getTop() - getHeaderView(parent, nextPosition).getHeight();
                        top = Math.min(top, nextTop - header.getHeight());
                        break;
                    }
                }
            }
            canvas.save();
            canvas.translate(parent.getPaddingLeft(), top);
            header.draw(canvas);
            canvas.restore();
        }
    }

    private boolean hasHeader(int position) {
        return position >= 0 && position < mAdapter.getItemCount() && mAdapter.getHeaderId(position) >= 0;
    }

    private boolean hasNewHeader(int position) {
        if (!hasHeader(position)) {
            return false;
        }
        return position == 0 || mAdapter.getHeaderId(position) != mAdapter.getHeaderId(position - 1);
    }

    /** The header of the position's group, made, bound and laid out once per header id. */
    @SuppressWarnings("unchecked")
    private View getHeaderView(RecyclerView parent, int position) {
        long id = mAdapter.getHeaderId(position);
        View header = mHeaderViews.get(id);
        if (header == null) {
            RecyclerView.ViewHolder holder = mAdapter.onCreateHeaderViewHolder(parent);
            mAdapter.onBindHeaderViewHolder(holder, position);
            header = holder.itemView;
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            int widthSpec = ViewGroup.getChildMeasureSpec(
                    View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                    parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
            int heightSpec = ViewGroup.getChildMeasureSpec(
                    View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED),
                    parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);
            header.measure(widthSpec, heightSpec);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            mHeaderViews.put(id, header);
        }
        return header;
    }
}
