/*
 * Binds CommentBean items into comment rows and forwards taps on the like count, the feedback
 * button and the row itself to an OnCommentListener, by adapter position. A like tap updates the
 * row locally only when the listener returns true. Subclasses may override addDataOn to insert a
 * new comment; here it does nothing.
 */
package com.calvomex.topnews.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldarix.account.R;
import com.calvomex.topnews.model.CommentBean;
import com.calvomex.topnews.utils.MaiYaUtils;
import com.calvomex.topnews.viewholder.AllCommentViewHolder;

public class AllCommentAdapter extends BaseRecyclerAdapter<AllCommentViewHolder, CommentBean> {

    protected LayoutInflater mLayoutInflater;
    protected Context mContext;

    /**
     * Passed to each row with its bean; it stays null when the one-argument constructor is used.
     */
    private String mNickname;


    public AllCommentAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
    }

    public AllCommentAdapter(Context context, String mNickname) {
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
        this.mNickname = mNickname;
    }

    @Override
    public AllCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AllCommentViewHolder(mLayoutInflater, parent, mContext);
    }

    @Override
    public void onBindViewHolder(final AllCommentViewHolder holder, final int position) {
        final CommentBean bean = getItemById(position);
        holder.bindData(bean, mNickname);

        final TextView dingView = holder.getDingView();

        dingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (IListener != null) {
                    // The position is read at click time, so it stays right after rows are
                    // inserted or moved.
                    boolean dingResult = IListener.onDing(holder.getAdapterPosition());
                    if (dingResult) {
                        // The count goes up only if the bean was not already liked, so repeat taps
                        // add nothing; the bean is then marked and the icon swapped.
                        if (bean.getIs_ding() == 0)
                            dingView.setText(String.valueOf(MaiYaUtils.getSafeInt(dingView.getText().toString()) + 1));
                        bean.setIs_ding(1);
                        dingView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.news_comment_ding_ok, 0, 0, 0);
                    }
                }
            }
        });
        final TextView feedBackView = holder.getFeedBackView();
        feedBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (IListener != null)
                    IListener.onFeedBack(holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IListener != null) {
                    IListener.openDetial(holder.getAdapterPosition());
                }
            }
        });

    }

    public void addDataOn(CommentBean data) {

    }

    /**
     * The position must already exist in the list; only that row is redrawn.
     */
    public void changeComment(CommentBean commentBean, int mCallBackPosition) {
        mDataSet.set(mCallBackPosition, commentBean);
        notifyItemChanged(mCallBackPosition);
    }

    public interface OnCommentListener {
        /**
         * Returns whether the like should be shown as done.
         */
        boolean onDing(int position);

        void onFeedBack(int position);

        void openDetial(int position);
    }

    private OnCommentListener IListener;

    public void setOnCommentListener(OnCommentListener onCommentListener) {
        IListener = onCommentListener;
    }
}
