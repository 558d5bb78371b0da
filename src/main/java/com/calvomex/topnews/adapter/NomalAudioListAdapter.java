/*
 * Shows a list of audio items, each row's view chosen from the numeric type stored on its
 * AudioBean. getItemViewType passes that type to onCreateViewHolder, which maps it to a holder
 * class, and onBindViewHolder fills the holder and forwards clicks to an optional listener.
 * addToFirst retypes an old click-to-refresh row, prepends new items, then schedules dealHitDelay
 * to drop the first REFRESH_TIP row one second later. Both steps work on the data list kept by
 * BaseRecyclerAdapter.
 */
package com.calvomex.topnews.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldarix.account.R;
import com.calvomex.topnews.model.AudioBean;
import com.calvomex.topnews.viewholder.newsviewholder.AudioViewHolder;
import com.calvomex.topnews.viewholder.newsviewholder.NomalAudioViewHolder;
import com.calvomex.topnews.viewholder.newsviewholder.OneAdvertisementViewAudioHolder;
import com.calvomex.topnews.viewholder.newsviewholder.TipAudioRefreshViewHolder;

import java.util.List;

public class NomalAudioListAdapter extends BaseRecyclerAdapter<NomalAudioViewHolder, AudioBean> {

    private final LayoutInflater mLayoutInflater;
    private Context mContext;

    /**
     * Type codes compared with AudioBean.getType(); a bean's code picks its row holder in
     * onCreateViewHolder and is matched in addToFirst and dealHitDelay.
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
    public static final int AUDIO_LIST = 3003;
    public static final int NOSPECIFIED = 40000;
    public static final int SHIPIN = 3;

    public NomalAudioListAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public NomalAudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        NomalAudioViewHolder nomalNewsViewHolder = null;

        // All three advertisement types share the audio advertisement holder. REFRESH_TIP gets the
        // tip holder and AUDIO_LIST the audio item holder. Any other type, such as an item retyped
        // to -1 by addToFirst, gets an empty placeholder row, as in NomalNewsListAdapter.
        switch (viewType) {
            case REFRESH_TIP:
                nomalNewsViewHolder = new TipAudioRefreshViewHolder(mContext, mLayoutInflater, parent);
                break;
            case ONE_ADVERTISEMENT:
                nomalNewsViewHolder = new OneAdvertisementViewAudioHolder(mContext, mLayoutInflater, parent);
                break;
            case THREE_ADVERTISEMENT:
                nomalNewsViewHolder = new OneAdvertisementViewAudioHolder(mContext, mLayoutInflater, parent);
                break;
            case VIDEO_ADVERTISEMENT:
                nomalNewsViewHolder = new OneAdvertisementViewAudioHolder(mContext, mLayoutInflater, parent);
                break;
            case AUDIO_LIST:
                nomalNewsViewHolder = new AudioViewHolder(mContext, mLayoutInflater, parent);
                break;
            default:
                nomalNewsViewHolder = new NomalAudioViewHolder(mLayoutInflater.inflate(R.layout.viewholder_nothing_layout, parent, false)) {
                    @Override
                    public void binderData(AudioBean dataBean) {
                    }

                    @Override
                    public void setItemReaded(boolean read) {
                    }
                };
                break;
        }
        return nomalNewsViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's own type code is the view type, so a type with no case in onCreateViewHolder
        // is shown as the empty placeholder row.
        return getItemById(position).getType();
    }


    @Override
    public void onBindViewHolder(final NomalAudioViewHolder holder, int position) {
        final AudioBean audioBean = getItemById(position);
        holder.binderData(audioBean);
        // The listener is set again on every bind because recycled holders carry the previous
        // item's listener. The position is read with getAdapterPosition at click time, since
        // prepends and the delayed tip removal shift rows after binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.setItemReaded(true);
                if (iListener != null) {
                    iListener.onItemViewClick(holder.getAdapterPosition(), holder.itemView);
                }
            }
        });
    }

    @Override
    public void addToFirst(List<AudioBean> list) {
        // Only the first CLICK_2_REFRESH row is retyped, because of the break. Its new type -1
        // matches no case, so once rebound it shows as a placeholder.
        for (AudioBean newsBean : mDataSet) {
            if (newsBean.getType() == CLICK_2_REFRESH) {
                newsBean.setType(-1);
                break;
            }
        }
        super.addToFirst(list);
        // The timer starts after the prepend, so a REFRESH_TIP row among the new items is already
        // in the data when it fires.
        dealHitDelay();
    }


    private void dealHitDelay() {
        // 延时调用移除头部动画
        new Handler().postDelayed(new Runnable() {
            public void run() {
                List<AudioBean> dataSource = getDataSource();
                boolean isContain = false;
                // temp counts the rows before the first REFRESH_TIP. For example, a tip in third
                // place gives temp 2, so remove(2) and notifyItemRemoved(2). With no tip, nothing
                // is removed.
                int temp = 0;
                for (AudioBean newsBean : dataSource) {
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

    /**
     * Stays null until setOnItemViewClickListener is called; clicks still mark the holder read.
     */
    private OnItemViewClickListener iListener;

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.iListener = onItemViewClickListener;
    }

    public interface OnItemViewClickListener {
        void onItemViewClick(int position, View itemview);
    }
}
