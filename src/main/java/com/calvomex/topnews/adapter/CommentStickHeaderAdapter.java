/*
 * Splits comments into two sticky header groups: the first mHotcount rows share header 0 and the
 * rest share header 1. The header holder is told which group it heads. New comments go in right
 * after the first group.
 */
package com.calvomex.topnews.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.calvomex.topnews.model.CommentBean;
import com.calvomex.topnews.utils.MaiYaUtils;
import com.calvomex.topnews.viewholder.CommentHeaderViewHolder;
import com.marshalchen.ultimaterecyclerview.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

public class CommentStickHeaderAdapter extends AllCommentAdapter implements StickyRecyclerHeadersAdapter<CommentHeaderViewHolder> {
    public CommentStickHeaderAdapter(Context context) {
        super(context);
    }
    private int mHotcount;

    @Override
    public long getHeaderId(int position) {
        // e.g. with mHotcount 3, positions 0 to 2 give 0 and position 3 onward gives 1.
        return mHotcount > position ? 0 : 1;
    }

    @Override
    public CommentHeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new CommentHeaderViewHolder(mContext, mLayoutInflater, parent);
    }

    @Override
    public void onBindHeaderViewHolder(CommentHeaderViewHolder holder, int position) {
        holder.setData(mHotcount > position);
    }

    public void setHotCount(String hotcount) {
        // Text that is not a number goes through MaiYaUtils.getSafeInt.
        this.mHotcount = MaiYaUtils.getSafeInt(hotcount);
    }

    @Override
    public void addDataOn(CommentBean data) {
        // Inserts at index mHotcount, the first row of the second group; the count itself does not
        // change.
        addData(mHotcount, data);
    }

}
