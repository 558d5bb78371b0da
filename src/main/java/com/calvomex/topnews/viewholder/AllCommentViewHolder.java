/*
 * Binds one comment row: avatar, nickname, text, time and like count, plus an inline list of its
 * replies. A comment that answers another user gets a colored "回复@name:" prefix, and each reply is
 * a child TextView inflated into a container that is cleared and hidden on every bind so that
 * recycled rows carry nothing over.
 */
package com.calvomex.topnews.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.seldarix.account.R;
import com.calvomex.topnews.model.CommentBean;
import com.calvomex.topnews.utils.FontRenderUtils;
import com.calvomex.topnews.utils.MaiYaUtils;
import com.calvomex.topnews.widget.RoundImageView;

import java.util.List;

public class AllCommentViewHolder extends BaseRecyclerViewHolder {
    @BindView(R.id.allcommentitem_header)
    RoundImageView allcommentitemHeader;
    @BindView(R.id.allcommentitem_nickname)
    TextView allcommentitemNickname;
    @BindView(R.id.allcommentitem_commentcontent)
    TextView allcommentitemCommentcontent;
    @BindView(R.id.allcommentitem_openall)
    TextView allcommentitemOpenall;
    @BindView(R.id.allcommentitem_time)
    TextView allcommentitemTime;
    @BindView(R.id.allcommentitem_feedback)
    TextView allcommentitemFeedback;
    @BindView(R.id.allcommentitem_ding)
    TextView allcommentitemDing;
    @BindView(R.id.allcommentitem_allComment)
    TextView allcommentitemAllComment;
    @BindView(R.id.allcommentitem_morecomment)
    LinearLayout allcommentitemMorecomment;
    /**
     * The inflater is kept so that reply rows can be inflated later, in addCallBack.
     */
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public AllCommentViewHolder(LayoutInflater inflater, ViewGroup parent,Context context) {
        super(inflater.inflate(R.layout.viewholder_allcomment, parent, false));
        mContext = context;
        mLayoutInflater = inflater;
    }

    /**
     * nickname is the name that decides whether a reply prefix is shown; when it equals the
     * comment's hfnickname the content is shown bare.
     */
    public void bindData(CommentBean bean,String nickname) {
        Glide.with(mContext).load(bean.getUserpic()).asBitmap().centerCrop().into(allcommentitemHeader);
        allcommentitemNickname.setText(bean.getNickname());
        if (TextUtils.isEmpty(bean.getHfnickname())){
            allcommentitemCommentcontent.setText(getDecodeString(bean.getContent()));
        }else {
            if (!TextUtils.isEmpty(nickname)&&nickname.equals(bean.getHfnickname())){
                allcommentitemCommentcontent.setText(bean.getContent());
            }else {
                // The numbers are positions in the built string. "回复@" is three characters, so the
                // first span is 0–3, and the name starts at 3 and runs for its length plus one to
                // cover the colon.
                FontRenderUtils.setFontRenderwithColor(allcommentitemCommentcontent,"回复@" + bean.getHfnickname() + ":" + bean.getContent(),0,3,0xffa8a8a8,3,bean.getHfnickname().length()+1,0xfff96332);
            }
        }
        allcommentitemTime.setText(bean.getSaytime());
        allcommentitemDing.setText(String.valueOf(bean.getZcnum()));
        // An is_ding of 1 shows the filled icon; any other value shows the plain one.
        allcommentitemDing.setCompoundDrawablesWithIntrinsicBounds(bean.getIs_ding()==1? R.drawable.news_comment_ding_ok: R.drawable.news_comment_ding,0,0,0);
        // Hidden on every bind, so that a recycled holder does not keep an earlier comment's
        // replies. addCallBack shows it again only when there are replies.
        allcommentitemMorecomment.setVisibility(View.GONE);
        // getSafeInt turns hfnum into an int before the comparison.
        if (MaiYaUtils.getSafeInt(bean.getHfnum())>0){
            addCallBack(bean.getHf(),bean.getNickname());
        }
    }

    private void addCallBack(List<CommentBean.HfBean> hf,String commentNickname) {
        if (hf==null||hf.size()==0)return;
        allcommentitemMorecomment.setVisibility(View.VISIBLE);
        // Clears the child rows left from the previous bind before the new ones are added.
        allcommentitemMorecomment.removeAllViews();
        int count = 0;
        for (CommentBean.HfBean hfbean: hf) {
            TextView child = (TextView)mLayoutInflater.inflate(R.layout.viewholder_allcomment_child,null);
            if (!commentNickname.equals(hfbean.getHfnickname())){
                // With username "Li", hfnickname "Wu" and content "hi", the text is "Li回复@Wu:hi".
                // The pair (2, 2) points at "回复", and (4, 4) points at "@Wu:".
                FontRenderUtils.setFontRenderwithColor(child,hfbean.getUsername() + "回复@" + hfbean.getHfnickname() + ":" + hfbean.getContent(),hfbean.getUsername().length(),2,0xfff96332,hfbean.getUsername().length()+2,hfbean.getHfnickname().length()+2,0xfff96332);
            }else {
                // When the reply answers the comment's own author, the target is left out and only
                // "username:" is colored.
                FontRenderUtils.setFontRenderwithColor(child,hfbean.getUsername() + ":" + hfbean.getContent(),0,hfbean.getUsername().length()+1,0xfff96332);
            }
            // Inserting at index 0 puts later replies above earlier ones.
            allcommentitemMorecomment.addView(child,0);
            // The check runs after the add, so up to six replies are shown: the sixth is added
            // when count is 5, and then the loop stops.
            if (count>=5){
                break;
            }
            count++;
        }
    }

    /**
     * Exposed so the adapter can attach the like handler.
     */
    public TextView getDingView() {
        return allcommentitemDing;
    }

    public TextView getFeedBackView() {
        return allcommentitemFeedback;
    }

    /**
     * Returns the content unchanged.
     */
    private String getDecodeString(final String content){
        return content;
    }
}
