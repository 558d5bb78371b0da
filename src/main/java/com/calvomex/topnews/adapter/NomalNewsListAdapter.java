/*
 * Builds the main news feed, turning each NewsBean's type code into one of several row layouts.
 * These include text-only, one image, three images, video, click-to-refresh, refresh tip,
 * advertisement and video-list rows. onBindViewHolder fills the row, restores its read state from
 * the bean, and on click records the read flag on both bean and holder before calling an optional
 * listener. addToFirst hides the previous click-to-refresh row, prepends new items, and
 * dealHitDelay removes the first refresh-tip row one second later.
 */
package com.calvomex.topnews.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvomex.topnews.model.NewsBean;
import com.calvomex.topnews.viewholder.newsviewholder.Click2RefreshViewHolder;
import com.calvomex.topnews.viewholder.newsviewholder.NewListVideoViewHolder;
import com.calvomex.topnews.viewholder.newsviewholder.NoImageViewHolder;
import com.calvomex.topnews.viewholder.newsviewholder.NomalNewsViewHolder;
import com.calvomex.topnews.viewholder.newsviewholder.NothingViewHolder;
import com.calvomex.topnews.viewholder.newsviewholder.OneAdvertisementViewHolder;
import com.calvomex.topnews.viewholder.newsviewholder.OneImageViewHolder;
import com.calvomex.topnews.viewholder.newsviewholder.ThreeImageViewHolder;
import com.calvomex.topnews.viewholder.newsviewholder.TipRefreshViewHolder;
import com.calvomex.topnews.viewholder.newsviewholder.VideoViewHolder;

import java.util.List;

public class NomalNewsListAdapter extends BaseRecyclerAdapter<NomalNewsViewHolder, NewsBean> {

    private final LayoutInflater mLayoutInflater;
    private Context mContext;

    /**
     * Type codes stored on NewsBean and returned by getItemViewType; each one listed in the switch
     * of onCreateViewHolder selects its holder class.
     */
    public static final int NO_IMAGE = 0;
    public static final int ONE_IMAGE = 1;
    public static final int THREE_IMAGE = 2;
    public static final int NEWS_LIST_VIDEO = 1001;
    public static final int CLICK_2_REFRESH = 2001;
    public static final int REFRESH_TIP = 2002;
    public static final int ONE_ADVERTISEMENT = 10001;
    public static final int THREE_ADVERTISEMENT = 10002;
    public static final int VIDEO_ADVERTISEMENT = 10003;
    public static final int NOSPECIFIED = 40000;
    public static final int SHIPIN = 3;

    public NomalNewsListAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public NomalNewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        NomalNewsViewHolder nomalNewsViewHolder = null;

        // The three advertisement codes share OneAdvertisementViewHolder. NOSPECIFIED and any
        // unknown code, including the -1 set by addToFirst, both get NothingViewHolder.
        switch (viewType) {
            case NO_IMAGE:
                nomalNewsViewHolder = new NoImageViewHolder(mContext, mLayoutInflater, parent);
                break;
            case ONE_IMAGE:
                nomalNewsViewHolder = new OneImageViewHolder(mContext, mLayoutInflater, parent);
                break;
            case THREE_IMAGE:
                nomalNewsViewHolder = new ThreeImageViewHolder(mContext, mLayoutInflater, parent);
                break;
            case SHIPIN:
                nomalNewsViewHolder = new VideoViewHolder(mContext, mLayoutInflater, parent);
                break;
            case CLICK_2_REFRESH:
                nomalNewsViewHolder = new Click2RefreshViewHolder(mContext, mLayoutInflater, parent);
                break;
            case REFRESH_TIP:
                nomalNewsViewHolder = new TipRefreshViewHolder(mContext, mLayoutInflater, parent);
                break;
            case ONE_ADVERTISEMENT:
                nomalNewsViewHolder = new OneAdvertisementViewHolder(mContext, mLayoutInflater, parent);
                break;
            case THREE_ADVERTISEMENT:
                nomalNewsViewHolder = new OneAdvertisementViewHolder(mContext, mLayoutInflater, parent);
                break;
            case VIDEO_ADVERTISEMENT:
                nomalNewsViewHolder = new OneAdvertisementViewHolder(mContext, mLayoutInflater, parent);
                break;
            case NOSPECIFIED:
                nomalNewsViewHolder = new NothingViewHolder(mLayoutInflater, parent);
                break;
            case NEWS_LIST_VIDEO://视频列表类型
                nomalNewsViewHolder = new NewListVideoViewHolder(mContext, mLayoutInflater, parent);
                break;
            default:
                nomalNewsViewHolder = new NothingViewHolder(mLayoutInflater, parent);
                break;
        }
        return nomalNewsViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type code is used directly as the view type, so adding a layout means adding
        // both a code and a case above.
        return getItemById(position).getType();
    }


    @Override
    public void onBindViewHolder(final NomalNewsViewHolder holder, int position) {
        final NewsBean newsBean = getItemById(position);
        holder.binderData(newsBean);
        // The read state must be set on every bind because a recycled holder would otherwise keep
        // the look of the last item it showed.
        holder.setItemReaded(newsBean.isRead());//设置是否读过
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored on the bean as well as the holder, so the row still looks
                // read after it scrolls away and is bound again.
                newsBean.setRead(true);
                holder.setItemReaded(true);
                if (iListener != null) {
                    // getAdapterPosition is read at click time because prepends and the tip
                    // removal move rows after binding.
                    iListener.onItemViewClick(holder.getAdapterPosition(), holder.itemView);
                }
            }
        });
    }

    @Override
    public void addToFirst(List<NewsBean> list) {
        // Only the first CLICK_2_REFRESH row is changed. Retyping it to -1 makes it render as
        // NothingViewHolder when rebound, so the old prompt no longer shows above the new items.
        for (NewsBean newsBean : mDataSet) {
            if (newsBean.getType() == CLICK_2_REFRESH) {
                newsBean.setType(-1);
                break;
            }
        }
        super.addToFirst(list);
        // Scheduled after super.addToFirst so a REFRESH_TIP row brought in by the new list exists
        // when the timer fires.
        dealHitDelay();
    }


    private void dealHitDelay() {
        // 延时调用移除头部动画
        new Handler().postDelayed(new Runnable() {
            public void run() {
                List<NewsBean> dataSource = getDataSource();
                boolean isContain = false;
                // temp ends as the index of the first REFRESH_TIP row. For example, a tip after
                // two rows gives remove(2) and notifyItemRemoved(2). If no tip is found, the list
                // is left alone.
                int temp = 0;
                for (NewsBean newsBean : dataSource) {
                    if (newsBean.getType() == REFRESH_TIP) {
                        isContain = true;
                        break;
                    }
                    temp++;
                }
                if (isContain) {
                    dataSource.remove(temp);
                    notifyItemRemoved(temp);
                }
            }
        }, 1000);
    }

    private OnItemViewClickListener iListener;

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.iListener = onItemViewClickListener;
    }

    public interface OnItemViewClickListener {
        void onItemViewClick(int position, View itemview);
    }
}
