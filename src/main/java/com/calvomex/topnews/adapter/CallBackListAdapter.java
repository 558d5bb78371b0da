/*
 * Shows CallBackModel.DataBean entries in a RecyclerView. Each CallbackViewHolder is built with
 * the context and inflater and is then given its item to display.
 */
package com.calvomex.topnews.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calvomex.topnews.model.CallBackModel;
import com.calvomex.topnews.viewholder.CallbackViewHolder;

public class CallBackListAdapter extends BaseRecyclerAdapter<CallbackViewHolder, CallBackModel.DataBean> {


    private final LayoutInflater mLayoutInflater;
    private Context mContext;

    public CallBackListAdapter(Context context) {
        mContext=context;
        mLayoutInflater = LayoutInflater.from(context);
    }


    @Override
    public CallbackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CallbackViewHolder(mContext,mLayoutInflater, parent);
    }

    @Override
    public void onBindViewHolder(CallbackViewHolder holder, int position) {
        CallBackModel.DataBean itemById = getItemById(position);
        holder.setData(itemById);
    }
}
