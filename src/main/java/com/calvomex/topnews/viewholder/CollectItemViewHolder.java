/*
 * Binds a saved-news row by showing the NewsBean's title.
 */
package com.calvomex.topnews.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.seldarix.account.R;
import com.calvomex.topnews.model.NewsBean;

public class CollectItemViewHolder extends BaseRecyclerViewHolder {
    @BindView(R.id.collect_item_title)
    TextView collectItemTitle;

    public CollectItemViewHolder(LayoutInflater mLayoutInflater, ViewGroup viewGroup) {
        // Inflated with the parent for layout params but not attached, as RecyclerView requires.
        super(mLayoutInflater.inflate(R.layout.viewholder_collect_layout,viewGroup,false));
    }

    public void binderData(NewsBean bean){
        collectItemTitle.setText(bean.getTitle());
    }
}
