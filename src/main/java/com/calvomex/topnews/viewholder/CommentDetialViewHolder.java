/*
 * Fills the header of a comment detail list with one comment (avatar, nickname, zcnum text, time,
 * content) and the news item it belongs to (image, title), and passes a tap on the news area to a
 * listener. setCommentData and setNewsData do not depend on each other. Both load images through
 * the one Glide request manager made in the constructor, with the same drawable as placeholder and
 * error image. The click handler reads mListener when the tap happens, so a listener set after
 * setNewsData still gets taps; with none set, the tap does nothing.
 */
package com.calvomex.topnews.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.elvishew.xlog.XLog;
import com.seldarix.account.R;
import com.calvomex.topnews.model.CommentBean;
import com.calvomex.topnews.widget.RoundImageView;

public class CommentDetialViewHolder extends BaseRecyclerViewHolder {
    /**
     * Request manager tied to the constructor's context, shared by both image loads.
     */
    private final RequestManager mGlide;
    @BindView(R.id.commentdetialheader_header)
    RoundImageView commentdetialheaderHeader;
    @BindView(R.id.commentdetialheader_nickname)
    TextView commentdetialheaderNickname;
    @BindView(R.id.commentdetialheader_ding)
    TextView commentdetialheaderDing;
    @BindView(R.id.commentdetialheader_time)
    TextView commentdetialheaderTime;
    @BindView(R.id.commentdetialheader_commentContent)
    TextView commentdetialheaderCommentContent;
    @BindView(R.id.commentdetialheader_image)
    ImageView commentdetialheaderImage;
    @BindView(R.id.commentdetialheader_newstitle)
    TextView commentdetialheaderNewstitle;
    @BindView(R.id.commenddetial_click_2_newscontent)
    LinearLayout commenddetialClick2Newscontent;
    /**
     * Receives news-area taps; stays null until setOnCommentDetialListener is called.
     */
    private OnCommentDetialListener mListener;

    public CommentDetialViewHolder(Context mContext) {
        // Inflated with a null parent, so the layout root's XML layout params are not resolved
        // against any parent.
        super(LayoutInflater.from(mContext).inflate(R.layout.viewholder_commentdetial_header, null));
        mGlide = Glide.with(mContext);
    }

    public void setCommentData(CommentBean headerData) {
        mGlide.load(headerData.getUserpic()).placeholder(R.drawable.qxz_deflaut).error(R.drawable.qxz_deflaut).into(commentdetialheaderHeader);
        commentdetialheaderNickname.setText(headerData.getNickname());
        commentdetialheaderDing.setText(headerData.getZcnum());
        commentdetialheaderTime.setText(headerData.getSaytime());
        commentdetialheaderCommentContent.setText(headerData.getContent());
    }


    public void setNewsData(String title, String pic) {
        mGlide.load(pic).placeholder(R.drawable.qxz_deflaut).error(R.drawable.qxz_deflaut).into(commentdetialheaderImage);
        commentdetialheaderNewstitle.setText(title);
        // Each call replaces the news area's previous click listener instead of adding another
        // one.
        commenddetialClick2Newscontent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener!=null){
                    XLog.i("点击进入新闻详情页");
                    mListener.on2News();
                }
            }
        });
    }

    public void setOnCommentDetialListener(OnCommentDetialListener listener){
        mListener = listener;
    }

    /**
     * Implemented by the host to open the news content when the news area is tapped.
     */
    public interface OnCommentDetialListener {
        void on2News();
    }
}
