/*
 * Base for rows showing a MyCommentBean, with the same read colors and helpers as the news and
 * audio bases: a comment-count label, a type icon that is just made visible, and first-match
 * highlighting of a search key in a title. MyCommentAudioViewHolder overrides the one-argument
 * matcherSearchKey with an empty body, so it never reaches the highlighting helper.
 */
package com.calvomex.topnews.viewholder.newsviewholder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvomex.topnews.model.MyCommentBean;
import com.calvomex.topnews.utils.FontRenderUtils;
import com.calvomex.topnews.utils.MaiYaUtils;
import com.calvomex.topnews.viewholder.BaseRecyclerViewHolder;

import java.util.regex.Pattern;

/**
 * 普通ViewHolder
 */

public abstract class NomalMyCommentAudioViewHolder extends BaseRecyclerViewHolder {
    protected static final int light_read = 0xff797979;
    protected static final int light_pressed = 0xff1f1f1f;
    protected static final int light_noread = 0xff262626;

    public NomalMyCommentAudioViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * ViewHolder数据渲染
     *
     * @param dataBean 网络请求数据源
     */
    public abstract void binderData(MyCommentBean dataBean);

    /**
     * whether itemview is read
     *
     * @param read
     */
    public abstract void setItemReaded(boolean read);

    /**
     * 抽离新闻类型标志
     *
     * @param mBaseBean
     */
    protected void setNewFollowType(MyCommentBean mBaseBean, ImageView newType) {
        newType.setVisibility(View.VISIBLE);
    }

    /**
     * 是否有评论，单以服务端返回字段判断，防止服务端出错引发的错误
     *
     * @param num
     */
    protected String getCommentInfo(String num) {
        // A zero, negative or non-numeric count gives an empty label; otherwise the given string
        // plus "评", e.g. "3" → "3评".
        int safeInt = MaiYaUtils.getSafeInt(num);
        return safeInt > 0 ? num + "评" : "";
    }

    /**
     * 关键字搜索
     *
     * @param mSearchKey
     */
    public void matcherSearchKey(@NonNull String mSearchKey) {
    }

    public void matcherSearchKey(TextView viewholderTitle, String searchContext, String searchKey) {
        int splitIndex = searchKey.length();
        // Pattern.quote treats the key as literal text; limit -1 keeps a trailing empty part, so a
        // match at the end of the title still counts.
        String[] mSplitList = searchContext.split(Pattern.quote(searchKey), -1);
        if (mSplitList.length > 1) {
            // Start of the first match: "my comment" with key "com" → parts ["my ", "ment"], start
            // 3, length 3.
            int startIndex = mSplitList[0].length();
            FontRenderUtils.setFontRenderwithColor(viewholderTitle, searchContext, startIndex, splitIndex, 0xfff67108);
        }
    }
}
