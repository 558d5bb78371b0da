/*
 * Binds one video news item to a row. binderData copies the title, author, comment text, show time
 * and thumbnail from a NewsBean into the bound views. It also wires the share icon to post a
 * ShareNewItem, built from the same bean, on the default EventBus for whichever subscriber handles
 * sharing. Search matching is applied to the title text alone.
 */
package com.calvomex.topnews.viewholder.newsviewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.seldarix.account.R;
import com.calvomex.topnews.model.NewsBean;
import com.calvomex.topnews.model.ShareNewItem;

import org.greenrobot.eventbus.EventBus;

public class VideoViewHolder extends NomalNewsViewHolder {
    @BindView(R.id.viewholder_title)
    TextView viewholderTitle;
    @BindView(R.id.viewholder_commentnum)
    TextView viewholderCommentnum;
    @BindView(R.id.viewholder_orange)
    TextView viewholderOrange;
    @BindView(R.id.viewholder_player)
    ImageView viewholderPlayer;
    @BindView(R.id.viewholder_showtime)
    TextView viewholderShowtime;
    @BindView(R.id.viewholder_bigimage)
    ImageView viewholderBigimage;
    @BindView(R.id.viewholder_share)
    ImageView viewholderShare;

    /**
     * Context for Glide requests; it is set once in the constructor and used on every bind.
     */
    private Context mContext;

    public VideoViewHolder(Context context , LayoutInflater layoutInflater, ViewGroup parent) {
        super(layoutInflater.inflate(R.layout.viewholder_video_layout , parent, false));
        mContext = context ;
    }

    @Override
    public void binderData(final NewsBean dataBean) {
        viewholderTitle.setText(dataBean.getTitle());
        viewholderOrange.setText(dataBean.getAuthor());
        viewholderCommentnum.setText(getCommentInfo(dataBean.getCommentnum()));
        viewholderShowtime.setText(dataBean.getShowtime());
        // The thumbnail is center-cropped and its source image is cached on disk. The same
        // drawable shows while loading and on failure, so the image slot never stays blank.
        Glide.with(mContext).load(dataBean.getThumb()).asBitmap().centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.drawable.qxz_deflaut)// 站位图
                .error(R.drawable.qxz_deflaut).into(viewholderBigimage);
        // A new listener is set on every bind, so a reused row shares the item it currently shows
        // rather than an earlier one.
        viewholderShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareNewItem shareItem = new ShareNewItem();
                shareItem.setTitle(dataBean.getTitle());
                shareItem.setIcon(dataBean.getIcon());
                shareItem.setIntro(dataBean.getSmalltext());
                shareItem.setShareurl(dataBean.getShareurl());
                shareItem.setArtid(dataBean.getId());
                shareItem.setModel(dataBean.getModel());
                EventBus.getDefault().post(shareItem);
            }
        });
    }

    @Override
    public void setItemReaded(boolean isReaded) {

    }

    @Override
    public void matcherSearchKey(String searchKey) {
        super.matcherSearchKey(viewholderTitle, viewholderTitle.getText().toString(), searchKey);
    }
}
