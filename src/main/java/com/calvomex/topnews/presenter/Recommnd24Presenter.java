/*
 * Fetches the server's 24-hour recommended news and marks the items read today or yesterday before
 * handing them to a Recommend24MvpView. get24News shows progress, requests the list, hides
 * progress in both callbacks, and passes a successful payload to selectRead. selectRead collects
 * read ids from the Recommend24 table for the last two calendar days, deletes older records
 * asynchronously, and sets the read flag on matching items. No isRequest guard is used, so each
 * call sends its own request.
 */
package com.calvomex.topnews.presenter;

import android.database.Cursor;

import com.calvomex.topnews.database.Recommend24;
import com.calvomex.topnews.model.NewsBean;
import com.calvomex.topnews.model.Recommend24Model;
import com.calvomex.topnews.mvpview.Recommend24MvpView;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.calvomex.topnews.utils.SafeObjectUtils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.litepal.crud.DataSupport;

public class Recommnd24Presenter extends BaseEventPresenter {
    private Recommend24MvpView mRecommend24MvpView;

    public Recommnd24Presenter(Recommend24MvpView recommend24MvpView) {
        mRecommend24MvpView = recommend24MvpView;
    }

    @Override
    protected void loadDataFromServer() {
        // Base-presenter hook; reloads the recommended list.
        get24News();
    }

    /**
     * 获取24小时推荐新闻
     */
    public void get24News() {
        mRecommend24MvpView.onProgressShow(true);
        OkHttpClientManager.getAsynFromServer("http://api.example:82/v3/todayNews", new OkHttpClientManager.ResultCallback<Recommend24Model>() {
            @Override
            public void onError(Request request, Exception e) {
                mRecommend24MvpView.onProgressShow(false);
                mRecommend24MvpView.on24News(false, null);
            }

            @Override
            public void onResponse(Recommend24Model response) {
                mRecommend24MvpView.onProgressShow(false);
                if (judgeResponseCode(response)) {
                    try {
                        // A NullPointerException here falls back to an empty DataBean, so the view
                        // still receives a success result.
                        selectRead(SafeObjectUtils.getSafeObject(response.getData(), Recommend24Model.DataBean.class.getName()));
                    } catch (NullPointerException e) {
                        selectRead(new Recommend24Model.DataBean());
                    }

                } else {
                    mRecommend24MvpView.on24News(false, null);
                }
            }
        });

    }

    private void selectRead(Recommend24Model.DataBean payload) {
        Calendar calendar = GregorianCalendar.getInstance();
        // Days are compared by day-of-year number only; on 1 January today is 1, and add() rolls
        // yesterday back to day 365 or 366 of the previous year.
        int date24h = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        int yesterday = calendar.get(Calendar.DAY_OF_YEAR);
        List<String> stringList = new ArrayList<String>();
        Cursor c = DataSupport.findBySQL("select * from Recommend24 where readTime=? or readTime=?", String.valueOf(date24h), String.valueOf(yesterday));
        while (c != null && c.moveToNext()) {
            // Reads the second column (index 1) of each matching row as the article id.
            String artid = c.getString(1);
            stringList.add(artid);
        }
        if (c != null) c.close();
        // Rows from neither today nor yesterday are deleted, so yesterday's ids
        // still mark items in this and later passes.
        DataSupport.deleteAllAsync(Recommend24.class,"readTime<>? and readTime<>?",String.valueOf(date24h),String.valueOf(yesterday));
        List<NewsBean> list_data;
        try{
            // Any exception falls back to an empty list, so the matching below finds nothing.
            list_data = SafeObjectUtils.getSafeArray(payload.getLists());
        }catch (Exception e){
            list_data=new ArrayList<NewsBean>();
        }

        if (!stringList.isEmpty()) {
            // For each read id, the labeled continue stops at the first item with that id, so
            // later items with the same id stay unmarked.
            loop:for (String s : stringList) {
                for(NewsBean newsBean:list_data){
                    if(newsBean.getId().equals(s)){
                        newsBean.setRead(true);
                        continue loop;
                    }
                }
            }
        }
        // The payload is passed to the view on every successful response, even when no ids
        // matched.
        mRecommend24MvpView.on24News(true, payload);
    }
}
