/*
 * List row that asks for a news refresh when its text is tapped.
 */
package com.calvomex.topnews.viewholder.newsviewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.seldarix.account.R;
import com.calvomex.topnews.model.MessageEvent;
import com.calvomex.topnews.model.NewsBean;

import org.greenrobot.eventbus.EventBus;

public class Click2RefreshViewHolder extends NomalNewsViewHolder {
    private final Context mContext;
    @BindView(R.id.viewholder_refresh)
    TextView viewholderRefresh;

    public Click2RefreshViewHolder(Context context, LayoutInflater layoutInflater, ViewGroup parent) {
        super(layoutInflater.inflate(R.layout.viewholder_click2refresh_layout, parent, false));
        this.mContext = context;
    }

    @Override
    public void binderData(final NewsBean dataBean) {
        // The listener is replaced on every bind and captures that bind's bean.
        viewholderRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap always sets the bean's type to -1, but posts ACTIVE2REFRESH_NEW only when
                // the model is exactly "news". Calling equals on the literal also copes with a
                // null model.
                dataBean.setType(-1);
                if("news".equals(dataBean.getModel())){
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.Event.ACTIVE2REFRESH_NEW));
                }
            }
        });
    }

    @Override
    public void setItemReaded(boolean readed) {

    }
}
