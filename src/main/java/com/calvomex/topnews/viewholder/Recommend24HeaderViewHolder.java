/*
 * Date-group header of the 24-hour recommendation list, labelled either "today" or "yesterday".
 */
package com.calvomex.topnews.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.seldarix.account.R;

public class Recommend24HeaderViewHolder extends BaseRecyclerViewHolder {
    @BindView(R.id.recommend24header_text)
    TextView recommend24headerText;

    public Recommend24HeaderViewHolder(LayoutInflater mLayoutInflater, ViewGroup parent) {
        super(mLayoutInflater.inflate(R.layout.viewholder_recommend24header_layout, parent, false));
    }


    /**
     * true shows "today" and false shows "yesterday"; no other label is possible.
     */
    public void setData(boolean isToday) {
        if (isToday) {
            recommend24headerText.setText("今天");
        } else {
            recommend24headerText.setText("昨天");
        }
    }
}
