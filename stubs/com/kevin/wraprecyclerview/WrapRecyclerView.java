/*
 * Stand-in for xuehuayous WrapRecyclerView (com.kevin.wraprecyclerview), which no registry serves:
 * a working replacement with only the members this project calls. A RecyclerView whose adapter is
 * wrapped so header views come before the items and footer views after them; adapter positions
 * count the headers.
 */
package com.kevin.wraprecyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class WrapRecyclerView extends RecyclerView {

    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE / 2;

    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();
    private boolean mFooterVisible = true;
    private WrapAdapter mWrapAdapter;

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyItemInserted(mHeaderViews.size() - 1);
        }
    }

    public void addFooterView(View view) {
        mFooterViews.add(view);
        if (mWrapAdapter != null && mFooterVisible) {
            mWrapAdapter.notifyItemInserted(mWrapAdapter.getItemCount() - 1);
        }
    }

    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    /** Hides or shows all footer views (they leave or rejoin the adapter's positions). */
    public void setFooterVisibility(boolean visible) {
        if (mFooterVisible != visible) {
            mFooterVisible = visible;
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyDataSetChanged();
            }
        }
    }

    private int footerCount() {
        return mFooterVisible ? mFooterViews.size() : 0;
    }

    @SuppressWarnings("unchecked")
    private class WrapAdapter extends Adapter<ViewHolder> {

        private final Adapter mAdapter;

        private final AdapterDataObserver mObserver = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count, @Nullable Object payload) {
                notifyItemRangeChanged(start + getHeadersCount(), count, payload);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start + getHeadersCount(), count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start + getHeadersCount(), count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                // Adapters report moves one item at a time.
                notifyItemMoved(from + getHeadersCount(), to + getHeadersCount());
            }
        };

        WrapAdapter(Adapter adapter) {
            mAdapter = adapter;
            super.setHasStableIds(adapter.hasStableIds());
        }

        private boolean isItem(int position) {
            int p = position - getHeadersCount();
            return p >= 0 && p < mAdapter.getItemCount();
        }

        @Override
        public int getItemCount() {
            return getHeadersCount() + mAdapter.getItemCount() + footerCount();
        }

        @Override
        public int getItemViewType(int position) {
            int headers = getHeadersCount();
            if (position < headers) {
                return TYPE_HEADER + position;
            }
            if (isItem(position)) {
                return mAdapter.getItemViewType(position - headers);
            }
            return TYPE_FOOTER + position - headers - mAdapter.getItemCount();
        }

        @Override
        public long getItemId(int position) {
            return isItem(position) ? mAdapter.getItemId(position - getHeadersCount()) : NO_ID;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View fixed = null;
            if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + mHeaderViews.size()) {
                fixed = mHeaderViews.get(viewType - TYPE_HEADER);
            } else if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + mFooterViews.size()) {
                fixed = mFooterViews.get(viewType - TYPE_FOOTER);
            }
            if (fixed == null) {
                return mAdapter.onCreateViewHolder(parent, viewType);
            }
            if (fixed.getParent() instanceof ViewGroup) {
                ((ViewGroup) fixed.getParent()).removeView(fixed);
            }
            return new ViewHolder(fixed) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (isItem(position)) {
                mAdapter.onBindViewHolder(holder, position - getHeadersCount());
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (isItem(position)) {
                mAdapter.onBindViewHolder(holder, position - getHeadersCount(), payloads);
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            mAdapter.registerAdapterDataObserver(mObserver);
            mAdapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
            mAdapter.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            if (!isFixed(holder)) {
                mAdapter.onViewAttachedToWindow(holder);
            }
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (!isFixed(holder)) {
                mAdapter.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (!isFixed(holder)) {
                mAdapter.onViewRecycled(holder);
            }
        }

        private boolean isFixed(ViewHolder holder) {
            return mHeaderViews.contains(holder.itemView) || mFooterViews.contains(holder.itemView);
        }
    }
}
