/*
 * Renders a text-only news item: title, author, comment-count label and show time from the
 * NewsBean, with the title's color showing read state and its first search-key match highlighted.
 */
package com.calvomex.topnews.viewholder.newsviewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.seldarix.account.R;
import com.calvomex.topnews.model.NewsBean;

/**
 * 纯文字ViewHolder
 */

public class NoImageViewHolder extends NomalNewsViewHolder {
    @BindView(R.id.viewholder_title)
    TextView viewholderTitle;
    @BindView(R.id.viewholder_commentnum)
    TextView viewholderCommentnum;
    @BindView(R.id.viewholder_orange)
    TextView viewholderOrange;
    @BindView(R.id.viewholder_showtime)
    TextView viewholderShowtime;

    /**
     * The Context argument is not used; nothing here loads images.
     */
    public NoImageViewHolder(Context mContext, LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.viewholder_noimage_layout, parent, false));
    }

    @Override
    public void binderData(NewsBean dataBean) {
        viewholderTitle.setText(dataBean.getTitle());
        viewholderOrange.setText(dataBean.getAuthor());
        // getCommentInfo gives an empty label when the count is not positive.
        viewholderCommentnum.setText(getCommentInfo(dataBean.getCommentnum()));
        viewholderShowtime.setText(dataBean.getShowtime());
    }

    @Override
    public void setItemReaded(boolean read) {
        viewholderTitle.setTextColor(read ? light_read : light_noread);
    }

    @Override
    public void matcherSearchKey(String mSearchKey) {
        // Searches the title as currently displayed, so binderData must have run first.
        super.matcherSearchKey(viewholderTitle, viewholderTitle.getText().toString(), mSearchKey);
    }
}
