/*
 * Adds a whole-row click callback to BaseRecyclerAdapter. Subclasses that call
 * super.onBindViewHolder get a listener that reports the position and the item view.
 */
package com.calvomex.topnews.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseEventRecyclerAdapter<N extends RecyclerView.ViewHolder, I> extends BaseRecyclerAdapter<N, I> {

    @Override
    public void onBindViewHolder(final N holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iListener != null) {
                    // Reports the position captured at bind time, not one read again at click
                    // time.
                    iListener.onItemViewClick(position, holder.itemView);
                }
            }
        });
    }

    public interface OnItemViewClickListener {
        void onItemViewClick(int position, View itemView);
    }

    private OnItemViewClickListener iListener;

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        iListener = onItemViewClickListener;
    }

}
