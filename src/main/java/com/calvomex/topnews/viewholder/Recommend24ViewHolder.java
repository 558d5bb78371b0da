/*
 * One entry of the 24-hour recommendation list. It shows time and title, turns them grey once
 * read, and hides the trailing divider on the last entry. setData records the article id, and
 * setIsRead later uses it to grey the text and to save or update a Recommend24 row asynchronously,
 * so setData must run before setIsRead.
 */
package com.calvomex.topnews.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.elvishew.xlog.XLog;
import com.seldarix.account.R;
import com.calvomex.topnews.database.Recommend24;
import com.calvomex.topnews.model.NewsBean;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.litepal.crud.async.SaveExecutor;
import org.litepal.crud.callback.SaveCallback;

public class Recommend24ViewHolder extends BaseRecyclerViewHolder {
    @BindView(R.id.recommend24_time)
    TextView recommend24Time;
    @BindView(R.id.recommend24_detial)
    TextView recommend24Detial;
    @BindView(R.id.recommend24_view)
    View recommend24View;

    /**
     * Id of the article last passed to setData; null before the first call.
     */
    private String artid;

    public Recommend24ViewHolder(LayoutInflater mLayoutInflater, ViewGroup parent) {
        super(mLayoutInflater.inflate(R.layout.viewholder_recommend24_layout, parent, false));
    }


    public void setData(NewsBean newsBean,boolean isLast) {
        artid = newsBean.getId();
        recommend24Time.setText(newsBean.getSendtime());
        recommend24Detial.setText(newsBean.getTitle());
        setTextColor(newsBean.isRead());
        // INVISIBLE keeps the divider's space, so the last row has the same height as the others.
        recommend24View.setVisibility(isLast?View.INVISIBLE:View.VISIBLE);
    }

    public void setIsRead(){
        setTextColor(true);
        Recommend24 recommend24 = new Recommend24();
        recommend24.setArtid(artid);
        // Stores the day of the year as text, e.g. 5 February gives "36"; the year is not kept.
        recommend24.setReadTime(String.valueOf(GregorianCalendar.getInstance().get(Calendar.DAY_OF_YEAR)));
        //阅读之后，存储到数据库
        SaveExecutor saveExecutor = recommend24.saveOrUpdateAsync("artid=?",artid);
        SaveCallback saveCallback = new SaveCallback() {
            @Override
            public void onFinish(boolean success) {
                // The outcome is only logged; a failed save is not reported further.
                XLog.i("存储结果="+success);
            }
        };
        saveExecutor.listen(saveCallback);
    }

    private void setTextColor(boolean isRead) {
        // Opaque ARGB colours: grey 0xFFA8A8A8 when read, dark 0xFF222222 when unread.
        recommend24Detial.setTextColor(isRead?0xFFA8A8A8:0xFF222222);
        recommend24Time.setTextColor(isRead?0xFFA8A8A8:0xFF222222);
    }
}
