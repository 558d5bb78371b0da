/*
 * Abstract holder for app-list rows: subclasses render one AppDetailBean in binderData, and the
 * constructor only passes the row view up.
 */
package com.calvomex.topnews.viewholder.newsviewholder;

import android.view.View;

import com.calvomex.topnews.model.AppDetailBean;
import com.calvomex.topnews.viewholder.BaseRecyclerViewHolder;

public abstract class AppListInfoViewHolder extends BaseRecyclerViewHolder {
    public AppListInfoViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void binderData(AppDetailBean dataBean);
}
