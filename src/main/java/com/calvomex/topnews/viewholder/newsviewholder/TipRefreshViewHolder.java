/*
 * Shows a one-line tip row in a news list, using the same layout as the audio tip row. The
 * constructor inflates it, and binderData writes the bean's tip count into the format string, so a
 * count of 5 replaces %d with 5. setItemReaded does nothing.
 */
package com.calvomex.topnews.viewholder.newsviewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.seldarix.account.R;
import com.calvomex.topnews.model.NewsBean;

public class TipRefreshViewHolder extends NomalNewsViewHolder {
    @BindView(R.id.list_refresh_tip)
    TextView listRefreshTip;

    public TipRefreshViewHolder(Context context, LayoutInflater
            layoutInflater, ViewGroup
                                        parent) {
        super(layoutInflater.inflate(R.layout.viewholder_tip_refresh_layout, parent, false));
    }

    @Override
    public void binderData(NewsBean dataBean) {
        int dataNum = dataBean.getTipDetial();
        listRefreshTip.setText(String.format("为您更新了%d条资讯", dataNum));
    }

    @Override
    public void setItemReaded(boolean readed) {

    }
}
