/*
 * Shows search history strings and lets each row delete itself, clear all entries, or report a
 * tap. Deletions change the shared list directly, refresh the whole view and then call
 * onDataIsRefresh so the owner can react. The first and last rows are flagged to the holder when
 * bound.
 */
package com.calvomex.topnews.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvomex.topnews.viewholder.HistoryItemViewHolder;

public class HistoryAdapter extends BaseRecyclerAdapter<HistoryItemViewHolder, String> {

    private LayoutInflater mLayoutInflater;

    public HistoryAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public HistoryItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryItemViewHolder(mLayoutInflater, parent);
    }

    @Override
    public void onBindViewHolder(final HistoryItemViewHolder holder, int position) {
        final String itemById = getItemById(position);
        // These flags mark the first and last rows; a single item is both.
        holder.setData(itemById, position == 0, position == getItemCount() - 1);
        final View deleteView = holder.getDeleteView();
        // The delete views can be absent from a row, so null views get no listener.
        if (deleteView != null)
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteItem(itemById);
                }
            });
        final View deleteAllView = holder.getDeleteAllView();
        if (deleteAllView != null) {
            deleteAllView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteAllItem();
                }
            });
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(itemById);
                }
            }
        });

    }

    private void deleteAllItem() {
        // Clears the shared list itself, so getDataSource callers see it empty too.
        getDataSource().clear();
        notifyDataSetChanged();
        if (mListener != null) {
            mListener.onDataIsRefresh();
        }
    }

    /**
     * Removes only the first equal string; e.g. deleting "a" from ["a","b","a"] removes index 0.
     * If nothing matches, temp ends at the list size and nothing is removed, but the view still
     * refreshes and the listener is still told.
     */
    private void deleteItem(String his) {
        int temp = 0;
        for (String s : getDataSource()) {
            if (his.equals(s))
                break;
            temp++;
        }
        if (temp < getDataSource().size())
            getDataSource().remove(temp);
        notifyDataSetChanged();
        if (mListener != null) {
            mListener.onDataIsRefresh();
        }
    }


    public interface OnHistoryListoryListener {
        void onItemClick(String item);

        void onDataIsRefresh();
    }

    private OnHistoryListoryListener mListener;

    /**
     * The listener may be null; every callback is then skipped.
     */
    public void setOnHistoryListoryListener(OnHistoryListoryListener listener) {
        mListener = listener;
    }
}
