/*
 * Fills a news row that has one thumbnail. binderData copies the title, author, comment text and
 * show time from a NewsBean into the bound views and starts an asynchronous Glide load of the
 * thumbnail. setItemReaded picks the title colour from the read flag, and matcherSearchKey passes
 * the title view and its current text to the superclass.
 */
package com.calvomex.topnews.viewholder.newsviewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.seldarix.account.R;
import com.calvomex.topnews.model.NewsBean;

public class OneImageViewHolder extends NomalNewsViewHolder {
    @BindView(R.id.viewholder_leftimage)
    ImageView viewholderLeftimage;
    @BindView(R.id.viewholder_title)
    TextView viewholderTitle;
    @BindView(R.id.viewholder_commentnum)
    TextView viewholderCommentnum;
    @BindView(R.id.viewholder_orange)
    TextView viewholderOrange;
    @BindView(R.id.viewholder_showtime)
    TextView viewholderShowtime;

    private Context mContext;

    public OneImageViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.viewholder_oneimage_layout, parent, false));
        mContext = context;
    }

    @Override
    public void binderData(NewsBean dataBean) {
        viewholderTitle.setText(dataBean.getTitle());
        viewholderOrange.setText(dataBean.getAuthor());
        // The raw comment count goes through getCommentInfo instead of being shown directly.
        viewholderCommentnum.setText(getCommentInfo(dataBean.getCommentnum()));
        viewholderShowtime.setText(dataBean.getShowtime());
        // The image is decoded as a bitmap and centre-cropped, the source data is cached on disk,
        // and one default drawable serves as both placeholder and error image.
        Glide.with(mContext)
                .load(dataBean.getThumb())
                .asBitmap()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.drawable.qxz_deflaut)
                .error(R.drawable.qxz_deflaut)
                .into(viewholderLeftimage);
    }

    @Override
    public void setItemReaded(boolean read) {
        // The first colour is used for read items and the second for unread ones.
        viewholderTitle.setTextColor(read ? 0xff797979 : 0xff262626);
    }

    @Override
    public void matcherSearchKey(String mSearchKey) {
        // Reads the title back from the view, so it matches what binderData last set.
        super.matcherSearchKey(viewholderTitle, viewholderTitle.getText().toString(), mSearchKey);
    }
}
