/*
 * Section title row of the comment list. One boolean picks either the hot-comments heading on a
 * red background or the latest-comments heading on an orange one.
 */
package com.calvomex.topnews.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.seldarix.account.R;

public class CommentHeaderViewHolder extends BaseRecyclerViewHolder {
    @BindView(R.id.viewholder_commenttitle)
    TextView viewholderCommenttitle;

    public CommentHeaderViewHolder(Context mContext, LayoutInflater mLayoutInflater, ViewGroup parent) {
        // Inflated against parent without attaching, so layout params come from parent and the
        // RecyclerView can attach the view later.
        super(mLayoutInflater.inflate(R.layout.viewholder_comment_header, parent, false));
    }

    /**
     * isHot true sets the "hot comments" title and red background; false sets "latest comments"
     * and orange. No other state exists.
     */
    public void setData(boolean isHot) {
        if(isHot){
            viewholderCommenttitle.setText("热门评论");
            viewholderCommenttitle.setBackgroundResource(R.drawable.maiya_commenttitle_red_bg);
        }else{
            viewholderCommenttitle.setText("最新评论");
            viewholderCommenttitle.setBackgroundResource(R.drawable.maiya_commenttitle_orange_bg);
        }
    }
}
