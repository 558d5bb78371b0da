/*
 * Placeholder row: inflates viewholder_nothing_layout and ignores the bound NewsBean and the read
 * state, so it always shows the layout unchanged.
 */
package com.calvomex.topnews.viewholder.newsviewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.seldarix.account.R;
import com.calvomex.topnews.model.NewsBean;

/**
 * 占位ViewHolder
 */

public class NothingViewHolder extends NomalNewsViewHolder {

    /**
     * No Context is needed, since nothing is loaded or styled.
     */
    public NothingViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.viewholder_nothing_layout, parent, false));
    }

    @Override
    public void binderData(NewsBean dataBean) {
    }

    @Override
    public void setItemReaded(boolean read) {
    }
}
