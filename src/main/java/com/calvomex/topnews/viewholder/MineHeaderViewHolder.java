/*
 * Fixed header row for the profile list: it only inflates its layout against the parent without
 * attaching, and binds no views or data.
 */
package com.calvomex.topnews.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.seldarix.account.R;

public class MineHeaderViewHolder extends RecyclerView.ViewHolder {
    public MineHeaderViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.viewholder_mineheader_layout,parent,false));
    }
}
