/*
 * Renders a news item with a video thumbnail: title, author, comment-count label and show time
 * come straight from the NewsBean, and Glide loads the thumbnail. The read state sets the title
 * color, and a search key highlights its first match in the title through the base class helper.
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

/**
 * 新闻视频ViewHolder
 */

public class NewListVideoViewHolder extends NomalNewsViewHolder {
    /**
     * Needed for Glide.with; NoImageViewHolder, which loads no image, keeps none.
     */
    private final Context mContext;
    @BindView(R.id.viewholder_title)
    TextView viewholderTitle;
    @BindView(R.id.viewholder_centerimage)
    ImageView viewholderCenterimage;
    @BindView(R.id.viewholder_orange)
    TextView viewholderOrange;
    @BindView(R.id.viewholder_commentnum)
    TextView viewholderCommentnum;
    @BindView(R.id.viewholder_showtime)
    TextView viewholderShowtime;


    public NewListVideoViewHolder(Context mContext, LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.viewholder_newsvideo_layout, parent, false));
        this.mContext = mContext;
    }

    /**
     * @param dataBean 网络请求数据源
     */
    @Override
    public void binderData(NewsBean dataBean) {
        viewholderTitle.setText(dataBean.getTitle());
        viewholderOrange.setText(dataBean.getAuthor());
        // Shows e.g. "8评" for "8", and nothing when the count is zero or not a positive number.
        viewholderCommentnum.setText(getCommentInfo(dataBean.getCommentnum()));
        viewholderShowtime.setText(dataBean.getShowtime());
        // ALL caches both the download and the cropped result; qxz_deflaut shows while loading and
        // on failure.
        Glide.with(mContext).load(dataBean.getThumb()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.qxz_deflaut).error(R.drawable.qxz_deflaut)
                .into(viewholderCenterimage);
    }

    @Override
    public void setItemReaded(boolean read) {
        viewholderTitle.setTextColor(read ? light_read : light_noread);
    }

    /**
     * 关键字搜索
     *
     * @param mSearchKey
     */
    @Override
    public void matcherSearchKey(String mSearchKey) {
        // Matches against the title text already shown, so it only works after binderData.
        super.matcherSearchKey(viewholderTitle, viewholderTitle.getText().toString(), mSearchKey);
    }
}
