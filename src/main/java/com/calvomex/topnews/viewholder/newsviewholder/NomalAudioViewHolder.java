/*
 * Base for list rows that show an AudioBean: subclasses implement binding and read state, and can
 * use the shared helpers for the comment-count label, the type icon and search-key highlighting in
 * a title.
 */
package com.calvomex.topnews.viewholder.newsviewholder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvomex.topnews.model.AudioBean;
import com.calvomex.topnews.utils.FontRenderUtils;
import com.calvomex.topnews.utils.MaiYaUtils;
import com.calvomex.topnews.viewholder.BaseRecyclerViewHolder;

import java.util.regex.Pattern;

/**
 * 普通ViewHolder
 */

public abstract class NomalAudioViewHolder extends BaseRecyclerViewHolder {
    /**
     * ARGB colors: light_read is a mid grey for read titles, light_noread a near-black for unread
     * ones.
     */
    protected static final int light_read = 0xff797979;
    protected static final int light_pressed = 0xff1f1f1f;
    protected static final int light_noread = 0xff262626;

    public NomalAudioViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * ViewHolder数据渲染
     *
     * @param dataBean 网络请求数据源
     */
    public abstract void binderData(AudioBean dataBean);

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
    protected void setNewFollowType(AudioBean mBaseBean, ImageView newType) {
        // The bean is not consulted; the icon is simply made visible.
        newType.setVisibility(View.VISIBLE);
    }

    /**
     * 是否有评论，单以服务端返回字段判断，防止服务端出错引发的错误
     *
     * @param num
     */
    protected String getCommentInfo(String num) {
        // For a positive result the original string gets the suffix, e.g. "5" → "5评"; otherwise
        // the label is empty.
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
        // quote makes regex characters in the key literal, and limit -1 keeps trailing empty
        // parts, so a key at the very end still gives two parts: "abcXY" with "XY" → ["abc", ""].
        String[] mSplitList = searchContext.split(Pattern.quote(searchKey), -1);
        if (mSplitList.length > 1) {
            // The first part's length is where the first match starts: "abcXYdef" with key "XY"
            // gives start 3 and length 2, passed with the color 0xfff67108. Without a match the
            // split has one part and the view is left as is.
            int startIndex = mSplitList[0].length();
            FontRenderUtils.setFontRenderwithColor(viewholderTitle, searchContext, startIndex, splitIndex, 0xfff67108);
        }
    }
}
