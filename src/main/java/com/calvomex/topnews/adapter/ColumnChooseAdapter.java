/*
 * Lists NewsColumnTable1 channels. Row clicks come from BaseEventRecyclerAdapter, and the holder
 * draws each channel with its position.
 */
package com.calvomex.topnews.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calvomex.topnews.database.NewsColumnTable1;
import com.calvomex.topnews.viewholder.ColumnChooseViewHolder;

public class ColumnChooseAdapter extends BaseEventRecyclerAdapter<ColumnChooseViewHolder, NewsColumnTable1> {
    private final LayoutInflater mLayoutInflater;
    private Context mContext;

    public ColumnChooseAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ColumnChooseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColumnChooseViewHolder(mLayoutInflater, parent);
    }

    @Override
    public void onBindViewHolder(ColumnChooseViewHolder holder, int position) {
        // Calling super first installs the row click listener before the holder binds.
        super.onBindViewHolder(holder, position);
        NewsColumnTable1 channel = getItemById(position);
        holder.onBindViewHolder(channel, position);
    }
}
