/*
 * Base for news rows: subclasses bind a NewsBean and set the title color from the read state using
 * light_read and light_noread. NewListVideoViewHolder and NoImageViewHolder send searches to the
 * three-argument matcherSearchKey, which highlights the first match of the key in their title.
 */
package com.calvomex.topnews.viewholder.newsviewholder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvomex.topnews.model.NewsBean;
import com.calvomex.topnews.utils.FontRenderUtils;
import com.calvomex.topnews.utils.MaiYaUtils;
import com.calvomex.topnews.viewholder.BaseRecyclerViewHolder;

import java.util.regex.Pattern;

/**
 * 普通ViewHolder
 */

public abstract class NomalNewsViewHolder extends BaseRecyclerViewHolder {
    protected static final int light_read = 0xff797979;
    protected static final int light_pressed = 0xff1f1f1f;
    protected static final int light_noread = 0xff262626;

    public NomalNewsViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * ViewHolder数据渲染
     *
     * @param dataBean 网络请求数据源
     */
    public abstract void binderData(NewsBean dataBean);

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
    protected void setNewFollowType(NewsBean mBaseBean, ImageView newType) {
        newType.setVisibility(View.VISIBLE);
    }

    /**
     * 是否有评论，单以服务端返回字段判断，防止服务端出错引发的错误
     *
     * @param num
     */
    protected String getCommentInfo(String num) {
        // Returns the original string with "评" appended, e.g. "12" → "12评", when getSafeInt reads
        // it as positive; otherwise an empty string, so no label appears.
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
        // Only the first occurrence is used: "news and news" with key "news" → start 0, length 4.
        // A title without the key splits into one part and the view is not touched.
        String[] mSplitList = searchContext.split(Pattern.quote(searchKey), -1);
        if (mSplitList.length > 1) {
            int startIndex = mSplitList[0].length();
            FontRenderUtils.setFontRenderwithColor(viewholderTitle, searchContext, startIndex, splitIndex, 0xfff67108);
        }
    }
}
