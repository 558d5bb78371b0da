/*
 * Abstract base for rows in a voice comment list; subclasses inflate their own view and fill it
 * from a VoiceCommentBean.
 */
package com.calvomex.topnews.viewholder.newsviewholder;

import android.view.View;

import com.calvomex.topnews.model.VoiceCommentBean;
import com.calvomex.topnews.viewholder.BaseRecyclerViewHolder;

public abstract class VoiceCommentViewHolder extends BaseRecyclerViewHolder {
    public VoiceCommentViewHolder(View itemView) {
        super(itemView);
    }
    public abstract void binderData(VoiceCommentBean dataBean);
}
