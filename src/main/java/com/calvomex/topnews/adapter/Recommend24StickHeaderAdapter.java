/*
 * Adds sticky section headers to Recommend24Adapter, splitting rows into two groups at the count
 * set by setHeaderPosition. The same count feeds the base class through getHeaderCount, the header
 * id through getHeaderId, and the header's bound flag through onBindHeaderViewHolder.
 */
package com.calvomex.topnews.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.calvomex.topnews.viewholder.Recommend24HeaderViewHolder;
import com.marshalchen.ultimaterecyclerview.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

public class Recommend24StickHeaderAdapter extends Recommend24Adapter implements StickyRecyclerHeadersAdapter<Recommend24HeaderViewHolder> {

    /**
     * Defaults to 0, which puts every row in the second group until setHeaderPosition is called.
     */
    private int mHeadercount;

    public Recommend24StickHeaderAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getHeaderCount() {
        return mHeadercount;
    }

    @Override
    public long getHeaderId(int position) {
        // Rows before the count share header id 0 and the rest id 1. For example, with a count of
        // 4, positions 0 to 3 get 0 and 4 onward get 1.
        return mHeadercount > position ? 0 : 1;
    }

    @Override
    public Recommend24HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new Recommend24HeaderViewHolder(mLayoutInflater, parent);
    }

    @Override
    public void onBindHeaderViewHolder(Recommend24HeaderViewHolder holder, int position) {
        // True for positions inside the first group, using the same test as getHeaderId, so the
        // header text matches its group.
        holder.setData(mHeadercount > position);
    }

    /**
     * Only stores the count; it triggers no redraw, so rows already bound keep their old grouping
     * until rebound.
     */
    public void setHeaderPosition(int todaycount) {
        this.mHeadercount = todaycount;
    }
}
