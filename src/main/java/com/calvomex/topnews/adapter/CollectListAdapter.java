/*
 * Backs a list widget with NewsBean items and reuses row views by keeping a CollectItemViewHolder
 * in each view's tag. setData replaces the list, addData appends to it, and both refresh the whole
 * list.
 */
package com.calvomex.topnews.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calvomex.topnews.model.NewsBean;
import com.calvomex.topnews.viewholder.CollectItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CollectListAdapter extends BaseAdapter {
    /**
     * getCountItem returns this live list, so callers share it.
     */
    List<NewsBean> mCollectList = new ArrayList<>();
    private final Context mContext;
    private final LayoutInflater mLayoutInflater;

    public CollectListAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mCollectList.size();
    }

    @Override
    public NewsBean getItem(int position) {
        return mCollectList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when items shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CollectItemViewHolder collectItemViewHolder = null;
        // A new row stores its holder in the tag, and a recycled row gets it back from there;
        // either way it is rebound below.
        if (convertView == null) {
            collectItemViewHolder = new CollectItemViewHolder(mLayoutInflater, parent);
            convertView = collectItemViewHolder.itemView;
            convertView.setTag(collectItemViewHolder);
        } else {
            collectItemViewHolder = (CollectItemViewHolder) convertView.getTag();
        }
        collectItemViewHolder.binderData(mCollectList.get(position));
        return convertView;
    }

    public void setData(List<NewsBean> newList) {
        mCollectList.clear();
        mCollectList.addAll(newList);
        notifyDataSetChanged();
    }

    /**
     * data must not be null.
     */
    public void addData(List<NewsBean> data) {
        mCollectList.addAll(data);
        notifyDataSetChanged();
    }

    public List<NewsBean> getCountItem() {
        return mCollectList;
    }
}
