/*
 * Stand-in for UltimateRecyclerView's sticky headers (com.marshalchen.ultimaterecyclerview
 * .stickyheadersrecyclerview), which no registry serves: the adapter side of
 * StickyRecyclerHeadersDecoration. Rows with the same header id form one group under one header;
 * a negative id means the row has no header.
 */
package com.marshalchen.ultimaterecyclerview.stickyheadersrecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {

    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);

    int getItemCount();
}
