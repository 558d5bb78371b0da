/*
 * Shows a one-line tip row in an audio list. The constructor inflates the tip layout, and
 * binderData writes the bean's tip count into the format string, so a count of 12 fills the %d
 * slot with 12. Read state is ignored.
 */
package com.calvomex.topnews.viewholder.newsviewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.seldarix.account.R;
import com.calvomex.topnews.model.AudioBean;

public class TipAudioRefreshViewHolder extends NomalAudioViewHolder {
    @BindView(R.id.list_refresh_tip)
    TextView listRefreshTip;

    public TipAudioRefreshViewHolder(Context context, LayoutInflater
            layoutInflater, ViewGroup parent) {
        super(layoutInflater.inflate(R.layout.viewholder_tip_refresh_layout, parent, false));
    }

    @Override
    public void binderData(AudioBean dataBean) {
        int dataNum = dataBean.getTipdetial();
        listRefreshTip.setText(String.format("为您更新了%d条资讯", dataNum));
    }

    @Override
    public void setItemReaded(boolean readed) {

    }
}
