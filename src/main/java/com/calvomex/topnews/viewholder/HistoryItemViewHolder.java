/*
 * One row of a history list. It shows the entry text and, when asked, a top spacer and a bottom
 * view. It exposes the delete icon and the bottom view so the adapter can attach its own click
 * handlers, because the holder sets no listeners itself.
 */
package com.calvomex.topnews.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.seldarix.account.R;

public class HistoryItemViewHolder extends BaseRecyclerViewHolder {
    @BindView(R.id.history_top)
    RelativeLayout historyTop;
    @BindView(R.id.history_content)
    TextView historyContent;
    @BindView(R.id.history_delete)
    ImageView historyDelete;
    @BindView(R.id.history_bottom)
    TextView historyBottom;

    public HistoryItemViewHolder(LayoutInflater mLayoutInflater, ViewGroup parent) {
        super(mLayoutInflater.inflate(R.layout.viewholder_history_layout, parent, false));
    }

    public void setData(String content, boolean needTopPadding, boolean needBottomView) {
        historyContent.setText(content);
        // GONE rather than INVISIBLE, so a hidden spacer takes no room in the row.
        historyTop.setVisibility(needTopPadding?View.VISIBLE:View.GONE);
        historyBottom.setVisibility(needBottomView?View.VISIBLE:View.GONE);
    }


    public View getDeleteView() {
        return historyDelete;
    }

    /**
     * The bottom view serves as the delete-all control; it can be tapped only when setData made it
     * visible.
     */
    public View getDeleteAllView() {
        return historyBottom;
    }
}
