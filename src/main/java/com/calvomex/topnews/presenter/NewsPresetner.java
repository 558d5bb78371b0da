/*
 * Loads the channel list for the news screen and keeps the local NewsColumnTable1 table in step
 * with the server. getNewsColumnData picks a path by whether a user mid is stored: with a mid it
 * fetches the user's channels and overwrites the table, falling back to stored rows on failure.
 * Without one it reads the table asynchronously and queries the full server channel list only when
 * the table is empty. The inherited isRequest flag blocks overlapping loads and is cleared at the
 * end of each path. Both save paths stamp every row with one timestamp and delete rows with any
 * other stamp.
 */
package com.calvomex.topnews.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.calvomex.topnews.database.NewsColumnTable1;
import com.calvomex.topnews.model.AdverticeModel;
import com.calvomex.topnews.model.ChannelModel;
import com.calvomex.topnews.model.ColumnModel;
import com.calvomex.topnews.mvpview.NewsMvpView;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.calvomex.topnews.utils.UserConfig;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.litepal.crud.DataSupport;
import org.litepal.crud.async.FindMultiExecutor;
import org.litepal.crud.callback.FindMultiCallback;

public class NewsPresetner extends BaseEventPresenter {
    private NewsMvpView mNewsMvpView;
    /**
     * Set by getNewsColumnData from whether a mid is stored; false until that method first runs.
     */
    private boolean isLogin;

    public NewsPresetner(NewsMvpView newsMvpView) {
        mNewsMvpView = newsMvpView;
    }

    @Override
    protected void loadDataFromServer() {
        getNewsColumnData();
    }

    /**
     * 判断是否登陆，获取栏目数据
     */
    public void getNewsColumnData() {
        if (isRequest) {
            return;
        }
        isRequest = true;

        String mid = UserConfig.getConfig().getUserInfo().getMid();
        if (TextUtils.isEmpty(mid)) {
            //未登陆
            isLogin = false;
            getNewsDefaultData();
        } else {
            //登陆
            getNewsRecordData();
            isLogin = true;
        }
    }


    public boolean JudgeIslogin() {
        return isLogin;
    }

    /**
     * 用户登陆时的数据处理方式
     */
    private void getNewsRecordData() {
        OkHttpClientManager.getAsynFromServer("http://api.example:82/v3/mycat", new OkHttpClientManager.ResultCallback<ChannelModel>() {
            @Override
            public void onError(Request request, Exception e) {
                // A network failure falls back to every stored row, sorted by NewsColumnTable1's
                // natural order and not filtered by isSelect; an empty table reports failure with
                // null.
                List<NewsColumnTable1> newsBeen = DataSupport.findAll(NewsColumnTable1.class);
                Collections.sort(newsBeen);
                if (!newsBeen.isEmpty()) {
                    mNewsMvpView.onColumnDataOk(true, newsBeen);
                } else {
                    mNewsMvpView.onColumnDataOk(false, null);
                }
                isRequest = false;
            }

            @Override
            public void onResponse(ChannelModel response) {
                if (judgeResponseCode(response)) {
                    // Only the selected (yes) channels go to the view; dealLoginData then stores
                    // both the selected and the unselected ones.
                    mNewsMvpView.onColumnDataOk(true, response.getData().getYes());
                    dealLoginData(response.getData());
                } else {
                    // A bad response code takes the same local-fallback path as a network error.
                    onError(null, null);
                }
                isRequest = false;
            }
        });
    }

    /**
     * 登陆状态下栏目的处理
     */
    private void dealLoginData(ChannelModel.DataBean data) {
        // One timestamp shared by every row saved in this pass lets the delete below find the rows
        // not saved now.
        long currentTimeMillis = System.currentTimeMillis();
        // Selected channels are numbered first and unselected ones continue the count: with 3
        // selected and 2 unselected, orders are 0 to 2 and then 3 to 4.
        int order = 0;
        List<NewsColumnTable1> datas = data.getYes();
        List<NewsColumnTable1> datas2 = data.getNo();
        for (NewsColumnTable1 newsBean : datas) {
            newsBean.setOrder(order++);
            newsBean.setIsSelect(1);
            newsBean.setCurrentTime(String.valueOf(currentTimeMillis));
        }
        for (NewsColumnTable1 newsBean : datas2) {
            newsBean.setOrder(order++);
            newsBean.setIsSelect(0);
            newsBean.setCurrentTime(String.valueOf(currentTimeMillis));
        }
        datas.addAll(datas2);
        DataSupport.saveAll(datas);
        // Removes every row whose timestamp differs from this pass, so only the rows just saved
        // remain.
        DataSupport.deleteAll(NewsColumnTable1.class, "currentTime!=?", String.valueOf(currentTimeMillis));
    }


    /**
     * 未登录时的处理
     */
    private void getNewsDefaultData() {
        // The table is read asynchronously; the callback then chooses between the stored rows and
        // a server fetch.
        FindMultiExecutor findAll = DataSupport.findAllAsync(NewsColumnTable1.class);
        findAll.listen(new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> t) {
                List<NewsColumnTable1> selectData = (List<NewsColumnTable1>) t;
                if (selectData.size() > 0) {//存在数据
                    List<NewsColumnTable1> selects = new ArrayList<>();
                    for (NewsColumnTable1 newsBean : selectData) {
                        // Only rows with a nonzero isSelect are shown; rows marked 0 stay stored
                        // but hidden.
                        if (newsBean.getIsSelect() != 0) selects.add(newsBean);
                    }
                    mNewsMvpView.onColumnDataOk(true, selects);
                    isRequest = false;
                } else {//不存在数据
                    // isRequest stays set here; getDefaultColumnDataFromService clears it in its
                    // own callbacks.
                    getDefaultColumnDataFromService();
                }
            }
        });
    }

    private void getDefaultColumnDataFromService() {
        StringBuilder stringBuilder = new StringBuilder("http://api.example:82/v3/catAll");
        putRequestParam(stringBuilder, "model", "news");
        OkHttpClientManager.getAsynFromServer(stringBuilder.toString(), new OkHttpClientManager.ResultCallback<ColumnModel>() {
            @Override
            public void onError(Request request, Exception e) {
                mNewsMvpView.onColumnDataOk(false, null);
                isRequest = false;
            }

            @Override
            public void onResponse(ColumnModel response) {
                if (judgeResponseCode(response)) {
                    // The server list is merged with any stored rows before display; saveData then
                    // drops the entries marked 2 and stores the rest.
                    List<NewsColumnTable1> selectData = dealSelectData(response.getData());
                    mNewsMvpView.onColumnDataOk(true, selectData);
                    saveData(selectData);
                } else {
                    mNewsMvpView.onColumnDataOk(false, null);
                }
                isRequest = false;
            }
        });
    }

    /**
     * 对获取的default数据进行处理
     */
    private List<NewsColumnTable1> dealSelectData(@NonNull List<NewsColumnTable1> data) {
        // Re-reads the table synchronously; when it is empty the loop does nothing and the result
        // is the server list as given.
        List<NewsColumnTable1> newsBeen = DataSupport.findAll(NewsColumnTable1.class);
        Collections.sort(newsBeen);

        // Records whether the current stored row's catid appears in the server list; it is reset
        // after each stored row.
        boolean flag = false;
        // 处理本地数据
        for (NewsColumnTable1 table : newsBeen) {
            for (NewsColumnTable1 serverItem : data) {
                if (table.getCatid() == serverItem.getCatid()) {
                    flag = true;
                    // A server entry that duplicates a stored row is marked 2, so saveData drops
                    // it and the stored row is kept.
                    serverItem.setIsSelect(2);
                }
            }
            //标记为已被服务器删除
            if (!flag) table.setIsSelect(2);
            flag = false;
        }
        // Example: stored A, B and server B, C give A(2), B, B(2), C, because A is missing from
        // the server and server B duplicates stored B; after saveData only stored B and server C
        // remain.
        if (!data.isEmpty()) newsBeen.addAll(data);
        return newsBeen;
    }

    /**
     * 获取默认数据后，数据的储存
     */
    private void saveData(List<NewsColumnTable1> data) {
        long currentTimeMillis = System.currentTimeMillis();
        // The loop counts by index while removing through the iterator; decrementing i after each
        // removal offsets the shrinking size, so next() is called exactly once per original
        // element.
        Iterator<NewsColumnTable1> iterator = data.iterator();
        for (int i = 0; i < data.size(); i++) {
            NewsColumnTable1 next = iterator.next();
            if (next.getIsSelect() == 2) {
                iterator.remove();
                i--;
            }
        }
        int order = 0;
        for (NewsColumnTable1 newsBean : data) {
            // Orders are renumbered 0, 1, 2 over the remaining rows, so gaps left by removed
            // entries disappear.
            newsBean.setOrder(order++);
            newsBean.setCurrentTime(String.valueOf(currentTimeMillis));
        }
        DataSupport.saveAll(data);
        // As in dealLoginData, rows without this pass's timestamp are deleted, leaving only the
        // rows just saved.
        DataSupport.deleteAll(NewsColumnTable1.class, "currentTime!=?", String.valueOf(currentTimeMillis));
    }

    public void getAdverticementInfo() {
        // Not guarded by isRequest, so it can run alongside a channel load.
        OkHttpClientManager.getAsynFromServer("http://api.example:82/v3/startConfig", new OkHttpClientManager.ResultCallback<AdverticeModel>() {
            @Override
            public void onError(Request request, Exception e) {
                mNewsMvpView.onAdvertice(false, null);
            }

            @Override
            public void onResponse(AdverticeModel response) {
                // Checks the code directly instead of through judgeResponseCode; any code other
                // than 200 or 400 leaves the view without a callback.
                if (response.getCode() == 200) {
                    mNewsMvpView.onAdvertice(true, response.getData());
                } else if (response.getCode() == 400) {
                    mNewsMvpView.onAdvertice(false, null);
                }
            }
        });
    }
}
