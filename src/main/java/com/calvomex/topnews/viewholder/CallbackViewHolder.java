/*
 * Binds one help category: a title and a list of entries. Each entry is a child row that opens
 * CallBackDetialActivity with that entry's content and intro.
 */
package com.calvomex.topnews.viewholder;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.seldarix.account.R;
import com.calvomex.topnews.activity.CallBackDetialActivity;
import com.calvomex.topnews.model.CallBackModel;

public class CallbackViewHolder extends BaseRecyclerViewHolder {
    @BindView(R.id.callback_title)
    AppCompatTextView callbackTitle;
    @BindView(R.id.callback_linear)
    LinearLayout callbackLinear;
    private LayoutInflater mLayoutInflater;
    /**
     * Used to start the detail activity from the click handlers.
     */
    private Context mContext;
    public CallbackViewHolder(Context context, final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        super(layoutInflater.inflate(R.layout.viewholder_callback,viewGroup,false));
        mLayoutInflater =layoutInflater;
        mContext = context;
    }

    public void setData(CallBackModel.DataBean bean){
        callbackTitle.setText(bean.getName());
        // Cleared first so a recycled holder does not pile new rows on top of the previous
        // category's.
        callbackLinear.removeAllViews();
        // The final loop variable lets each click listener capture its own entry.
        for (final CallBackModel.DataBean.ListBean listBean: bean.getList()) {
            View childView = mLayoutInflater.inflate(R.layout.viewholder_callback_child,null);
            AppCompatTextView view = (AppCompatTextView) childView.findViewById(R.id.callback_content);
            view.setText(listBean.getContent());
            callbackLinear.addView(childView);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the entry's content and intro, the two values the detail screen
                    // receives through getIntent.
                    mContext.startActivity(CallBackDetialActivity.getIntent(mContext,listBean.getContent(),listBean.getIntro()));
                }
            });
        }
    }
}
