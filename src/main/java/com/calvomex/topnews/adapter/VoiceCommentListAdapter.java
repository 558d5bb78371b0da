/*
 * Lists voice comments with a single view type, creating a VoiceViewHolder for every row and
 * binding each VoiceCommentBean into it. Row clicks pass the position at click time and the row
 * view to an optional listener; addToFirst and addData hand the list to BaseRecyclerAdapter.
 */
package com.calvomex.topnews.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvomex.topnews.model.VoiceCommentBean;
import com.calvomex.topnews.viewholder.newsviewholder.VoiceCommentViewHolder;
import com.calvomex.topnews.viewholder.newsviewholder.VoiceViewHolder;

import java.util.List;

public class VoiceCommentListAdapter extends BaseRecyclerAdapter<VoiceCommentViewHolder, VoiceCommentBean> {

    private final LayoutInflater mLayoutInflater;
    private Context mContext;

    public VoiceCommentListAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public VoiceCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VoiceViewHolder(mContext, mLayoutInflater, parent);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports type 0, matching onCreateViewHolder, which builds the same holder
        // whatever the type.
        return 0;
    }


    @Override
    public void onBindViewHolder(final VoiceCommentViewHolder holder, int position) {
        final VoiceCommentBean dataBean = getItemById(position);
        holder.binderData(dataBean);
        // The listener is replaced on each bind, and the position is taken when the click happens,
        // so it stays correct after rows are inserted above.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iListener != null) {
                    iListener.onItemViewClick(holder.getAdapterPosition(), holder.itemView);
                }
            }
        });
    }

    @Override
    public void addToFirst(List<VoiceCommentBean> list) {
        for (VoiceCommentBean newsBean : mDataSet) {
        }
        super.addToFirst(list);
    }

    @Override
    public void addData(List<VoiceCommentBean> lists) {
        super.addData(lists);
    }

    /**
     * Null until setOnItemViewClickListener is called; clicks are then ignored.
     */
    private OnItemViewClickListener iListener;

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.iListener = onItemViewClickListener;
    }

    public interface OnItemViewClickListener {
        void onItemViewClick(int position, View itemview);
    }
}
