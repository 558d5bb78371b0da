/*
 * Fills a news row that has three thumbnails. binderData copies the title, author, comment text
 * and show time from a NewsBean into the bound views. It then starts three independent Glide
 * loads: thumb into the left image, thumb1 into the centre and thumb2 into the right.
 * setItemReaded and matcherSearchKey work only on the title view.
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

public class ThreeImageViewHolder extends NomalNewsViewHolder {
    @BindView(R.id.viewholder_title)
    TextView viewholderTitle;
    /**
     * Title of the last bound bean; it is empty until the first bind.
     */
    private String mTitle = "";
    @BindView(R.id.viewholder_leftimage)
    ImageView viewholderLeftimage;
    @BindView(R.id.viewholder_centerimage)
    ImageView viewholderCenterimage;
    @BindView(R.id.viewholder_rightimage)
    ImageView viewholderRightimage;
    @BindView(R.id.viewholder_commentnum)
    TextView viewholderCommentnum;
    @BindView(R.id.viewholder_orange)
    TextView viewholderOrange;
    @BindView(R.id.viewholder_showtime)
    TextView viewholderShowtime;

    private Context mContext;

    public ThreeImageViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.viewholder_threeimage_layout, parent, false));
        mContext = context;
    }

    @Override
    public void binderData(NewsBean dataBean) {
        mTitle = dataBean.getTitle();
        viewholderTitle.setText(dataBean.getTitle());
        viewholderOrange.setText(dataBean.getAuthor());
        // The raw count goes through getCommentInfo instead of being shown directly.
        viewholderCommentnum.setText(getCommentInfo(dataBean.getCommentnum()));
        viewholderShowtime.setText(dataBean.getShowtime());

        // All three loads use the same options: bitmap decoding, centre crop, disk caching of the
        // source data, and one default drawable as both placeholder and error image. Each image
        // slot fills in on its own.
        Glide.with(mContext)
                .load(dataBean.getThumb())
                .asBitmap()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.drawable.qxz_deflaut)
                .error(R.drawable.qxz_deflaut)
                .into(viewholderLeftimage);
        Glide.with(mContext)
                .load(dataBean.getThumb1())
                .asBitmap()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.drawable.qxz_deflaut)
                .error(R.drawable.qxz_deflaut)
                .into(viewholderCenterimage);
        Glide.with(mContext)
                .load(dataBean.getThumb2())
                .asBitmap()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.drawable.qxz_deflaut)
                .error(R.drawable.qxz_deflaut)
                .into(viewholderRightimage);
    }

    @Override
    public void setItemReaded(boolean read) {
        // The first colour is used for read items and the second for unread ones.
        viewholderTitle.setTextColor(read ? 0xff797979 : 0xff262626);
    }

    @Override
    public void matcherSearchKey(String mSearchKey) {
        // Uses the text currently in the title view, so it reflects the most recent binderData.
        super.matcherSearchKey(viewholderTitle, viewholderTitle.getText().toString(), mSearchKey);
    }
}
