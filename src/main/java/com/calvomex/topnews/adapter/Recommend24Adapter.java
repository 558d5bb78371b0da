/*
 * Shows news items in one row layout, marking one position as the end of a leading group whose
 * size subclasses give through getHeaderCount. A click marks the holder and bean as read and
 * passes the bean to an optional listener.
 */
package com.calvomex.topnews.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvomex.topnews.model.NewsBean;
import com.calvomex.topnews.viewholder.Recommend24ViewHolder;

public abstract class Recommend24Adapter extends BaseRecyclerAdapter<Recommend24ViewHolder, NewsBean> {

    protected final LayoutInflater mLayoutInflater;
    private OnRecommend24Listener mListener;

    public Recommend24Adapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public Recommend24ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Recommend24ViewHolder(mLayoutInflater, parent);
    }

    @Override
    public void onBindViewHolder(final Recommend24ViewHolder holder, int position) {
        final NewsBean date = getItemById(position);
        // The flag is true only for position getHeaderCount() - 1, the last row of the first
        // group. For example, a count of 3 flags position 2; a count of 0 gives -1 and flags no
        // row.
        holder.setData(date, getHeaderCount() - 1 == position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.setIsRead();
                // Setting the bean's flag as well keeps the row read when it is bound again later.
                date.setRead(true);
                if (mListener != null) mListener.onItemClick(date);
            }
        });
    }

    /**
     * Number of leading rows in the first group; onBindViewHolder compares it against each
     * position.
     */
    protected abstract int getHeaderCount();


    public void setOnRecommend24Listener(OnRecommend24Listener l) {
        mListener = l;
    }

    public interface OnRecommend24Listener {
        void onItemClick(NewsBean date);
    }
}
