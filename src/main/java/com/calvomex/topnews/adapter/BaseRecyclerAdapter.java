/*
 * Holds the item list shared by the RecyclerView adapters. It offers replace, prepend, append,
 * insert and clear operations, and each one notifies the view.
 */
package com.calvomex.topnews.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<N extends RecyclerView.ViewHolder, I> extends RecyclerView.Adapter<N> {
    /**
     * Final and changed in place; getDataSource returns this same list, so outside edits need
     * their own notify call.
     */
    protected final List<I> mDataSet = new ArrayList<>();
    protected boolean mIsJump = true;


    /**
     * Replaces everything; newDatas must not be null.
     */
    public void addDatasOnly(List<I> newDatas) {
        mDataSet.clear();
        mDataSet.addAll(newDatas);
        notifyDataSetChanged();
    }

    public void addToFirst(I item) {
        mDataSet.add(0, item);
        notifyDataSetChanged();
    }

    public void addToFirst(List<I> items) {
        mDataSet.addAll(0, items);
        notifyDataSetChanged();
    }

    /**
     * Null or empty lists are ignored; the range starts at the old size, e.g. 10 items plus 3
     * notifies positions 10 to 12.
     */
    public void addData(List<I> lists) {
        if (lists == null || lists.isEmpty())
            return;
        mDataSet.addAll(lists);
        notifyItemRangeInserted(mDataSet.size() - lists.size(), lists.size());
    }

    /**
     * Null items are skipped; position must be between 0 and the current size.
     */
    public void addData(int position, I data) {
        if (data != null) {
            mDataSet.add(position, data);
            notifyItemInserted(position);
        }
    }

    public void clearData() {
        mDataSet.clear();
        notifyDataSetChanged();
    }

    public List<I> getDataSource() {
        return mDataSet;
    }

    public I getItemById(int position) {
        return mDataSet.get(position);
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }


}
