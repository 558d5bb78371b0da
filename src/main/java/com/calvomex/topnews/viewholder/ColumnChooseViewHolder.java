/*
 * Shows one column as a pill whose look depends on whether the column is selected.
 */
package com.calvomex.topnews.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.seldarix.account.R;
import com.calvomex.topnews.database.NewsColumnTable1;

public class ColumnChooseViewHolder extends BaseRecyclerViewHolder {

    @BindView(R.id.viewholder_name)
    TextView viewholderName;
    @BindView(R.id.viewholder_bg)
    FrameLayout viewholderBg;

    public ColumnChooseViewHolder(LayoutInflater mlayoutInflater, ViewGroup viewGroup) {
        super(mlayoutInflater.inflate(R.layout.viewholder_columnchoose_layout,viewGroup,false));
    }

    /**
     * Both branches set the outer background, the inner background and the text color, so a
     * recycled holder never keeps the previous column's style.
     */
    public void onBindViewHolder(NewsColumnTable1 itemBean, int position) {
        viewholderName.setText(itemBean.getCatname());
        // Only an isSelect of 1 counts as selected; any other value gets the gray, unselected
        // style.
        if (itemBean.getIsSelect()==1){
            viewholderBg.setBackgroundResource(R.drawable.maiya_orange_circle_stroke_bg);
            viewholderName.setBackgroundResource(R.drawable.maiya_orange_circle_bg);
            viewholderName.setTextColor(0xFFFFFFFF);
        }else {
            viewholderBg.setBackgroundResource(R.drawable.maiya_gray_circle_stroke_bg);
            viewholderName.setBackgroundResource(R.drawable.maiya_white_circle_bg);
            viewholderName.setTextColor(0xFF262626);
        }
    }
}
