/*
 * Lists the user's own comments on audio items, each row's view picked from the type code on its
 * MyCommentBean. Only MYCOMMENT_AUDIO_LIST rows get a real holder; every other code gets an empty
 * placeholder. Clicks mark the holder read and pass the current position to an optional listener.
 * addToFirst retypes an old click-to-refresh row, prepends the new beans, and one second later
 * removes the first REFRESH_TIP row through dealHitDelay.
 */
package com.calvomex.topnews.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldarix.account.R;
import com.calvomex.topnews.model.MyCommentBean;
import com.calvomex.topnews.viewholder.newsviewholder.MyCommentAudioViewHolder;
import com.calvomex.topnews.viewholder.newsviewholder.NomalMyCommentAudioViewHolder;

import java.util.List;

public class NomalMyCommentAudioListAdapter extends BaseRecyclerAdapter<NomalMyCommentAudioViewHolder, MyCommentBean> {

    private final LayoutInflater mLayoutInflater;
    private Context mContext;

    /**
     * Codes compared with MyCommentBean.getType(). Of these, onCreateViewHolder matches only
     * MYCOMMENT_AUDIO_LIST.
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
    public static final int MYCOMMENT_AUDIO_LIST = 3004;
    public static final int NOSPECIFIED = 40000;
    public static final int SHIPIN = 3;

    public NomalMyCommentAudioListAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public NomalMyCommentAudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        NomalMyCommentAudioViewHolder nomalNewsViewHolder = null;

        // In this adapter, only MYCOMMENT_AUDIO_LIST maps to a holder. Any other type, such as the
        // REFRESH_TIP row of a refresh, gets an empty placeholder row, as in NomalNewsListAdapter.
        switch (viewType) {
            case MYCOMMENT_AUDIO_LIST:
                nomalNewsViewHolder = new MyCommentAudioViewHolder(mContext, mLayoutInflater, parent);
                break;
            default:
                nomalNewsViewHolder = new NomalMyCommentAudioViewHolder(mLayoutInflater.inflate(R.layout.viewholder_nothing_layout, parent, false)) {
                    @Override
                    public void binderData(MyCommentBean dataBean) {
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
        // The view type is the bean's type code itself, which is what the switch in
        // onCreateViewHolder tests.
        return getItemById(position).getType();
    }


    @Override
    public void onBindViewHolder(final NomalMyCommentAudioViewHolder holder, int position) {
        final MyCommentBean audioBean = getItemById(position);
        holder.binderData(audioBean);
        // The listener is replaced on each bind, and the position is taken when the click happens,
        // because rows move after prepends and the delayed tip removal.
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
    public void addToFirst(List<MyCommentBean> list) {
        // The break limits retyping to the first CLICK_2_REFRESH row. Type -1 falls to the
        // placeholder case.
        for (MyCommentBean newsBean : mDataSet) {
            if (newsBean.getType() == CLICK_2_REFRESH) {
                newsBean.setType(-1);
                break;
            }
        }
        super.addToFirst(list);
        // Called after the prepend so the REFRESH_TIP row from the new data is present when the
        // delayed search runs.
        dealHitDelay();
    }


    private void dealHitDelay() {
        // 延时调用移除头部动画
        new Handler().postDelayed(new Runnable() {
            public void run() {
                List<MyCommentBean> dataSource = getDataSource();
                boolean isContain = false;
                // Index of the first REFRESH_TIP row. For example, a tip at the top gives temp 0,
                // removing and notifying row 0.
                int temp = 0;
                for (MyCommentBean newsBean : dataSource) {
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
