/*
 * Manages the user's channel selection, which is stored in the local NewsColumnTable1 table.
 * Reading splits the stored rows, sorted by their own ordering, into selected and unselected
 * lists. Submitting first records the selected catids in OnlineConfiguration. A user with a mid
 * then pushes both lists to the server and writes locally only after a 200; a user without one
 * writes locally at once. The local write stamps every row with one timestamp and a position,
 * saves them all, then deletes any row whose timestamp differs. Each submit path ends in exactly
 * one onSubmitChannel call.
 */
package com.calvomex.topnews.presenter;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.calvomex.topnews.database.NewsColumnTable1;
import com.calvomex.topnews.model.ChannelModel;
import com.calvomex.topnews.model.ColumnBean;
import com.calvomex.topnews.model.HtmlBean;
import com.calvomex.topnews.model.SimpleResponseModel;
import com.calvomex.topnews.model.SubmitChannelModel;
import com.calvomex.topnews.mvpview.ChannelMvpView;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.calvomex.topnews.utils.OnlineConfiguration;
import com.calvomex.topnews.utils.UserConfig;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.litepal.crud.DataSupport;
import org.litepal.crud.async.SaveExecutor;
import org.litepal.crud.async.UpdateOrDeleteExecutor;
import org.litepal.crud.callback.SaveCallback;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

public class ChannelPresenter extends BaseEventPresenter {

    private ChannelMvpView mChannelMvpView;

    public ChannelPresenter(ChannelMvpView channelMvpView) {
        this.mChannelMvpView = channelMvpView;
    }

    @Override
    protected void loadDataFromServer() {
        // Reads local storage only; no network request happens here.
        getChannelInfo();
    }

    public void getChannelInfo() {
        List<NewsColumnTable1> yes = new ArrayList<>();
        List<NewsColumnTable1> no = new ArrayList<>();
        List<NewsColumnTable1> list =DataSupport.findAll(NewsColumnTable1.class);
        // Sorts by NewsColumnTable1's own natural ordering; rows whose isSelect is neither 0 nor 1
        // land in neither list.
        Collections.sort(list);
        for (NewsColumnTable1 item : list) {
            if (item.getIsSelect() == 1) {
                yes.add(item);
            } else if (item.getIsSelect() == 0) {
                no.add(item);
            }
        }

        ChannelModel.DataBean dataBean = new ChannelModel.DataBean();
        dataBean.setNo(no);
        dataBean.setYes(yes);
        // Always reports success, since the read is a synchronous local query.
        mChannelMvpView.onGetChannelInfo(true, dataBean);

    }

    public void submitChannel(final ChannelModel.DataBean channel) {

        List<String> preference = new ArrayList<>();
        for (NewsColumnTable1 newsBean : channel.getYes()) {
            // Only items flagged 1 count as preferences, even within the yes list.
            if (newsBean.getIsSelect() == 1) {
                preference.add(String.valueOf(newsBean.getCatid()));
            }
        }
        OnlineConfiguration.getInstance().setPreference(preference);

        String mid = UserConfig.getConfig().getUserInfo().getMid();
        // A non-empty mid makes the choice sync to the server before the local save.
        if (!TextUtils.isEmpty(mid)) {
            submitMyCat(channel);
        } else {
            saveCat(channel);
        }

    }

    private void submitMyCat(final ChannelModel.DataBean channel) {

        StringBuilder stringBuilder = new StringBuilder("http://api.feedapp.example:82/v3/mycatEdit");
        SubmitChannelModel channelModel = new SubmitChannelModel();
        List<ColumnBean> columnBeenYes = new ArrayList<>();
        for (NewsColumnTable1 item : channel.getYes()) {
            // Entries with catid 0 are left out of the server's yes list, but saveCat still stores
            // them locally.
            if (item.getCatid() != 0) {
                ColumnBean columnBean = new ColumnBean();
                columnBean.setCatid(item.getCatid());
                columnBean.setCatname(item.getCatname());
                columnBean.setModel(item.getModel());
                columnBeenYes.add(columnBean);
            }
        }
        List<ColumnBean> columnBeenNo = new ArrayList<>();
        for (NewsColumnTable1 item : channel.getNo()) {
            ColumnBean columnBean = new ColumnBean();
            columnBean.setCatid(item.getCatid());
            columnBean.setCatname(item.getCatname());
            columnBean.setModel(item.getModel());
            columnBeenNo.add(columnBean);
        }
        SubmitChannelModel.DataBean dataBean = new SubmitChannelModel.DataBean();
        dataBean.setYes(columnBeenYes);
        dataBean.setNo(columnBeenNo);
        channelModel.setData(dataBean);
        // The whole selection goes as a single JSON-encoded query parameter.
        putRequestParam(stringBuilder, "mycat", new Gson().toJson(channelModel));
        putRequestParam(stringBuilder, "islogin", "0");

        HtmlBean htmlBean = new HtmlBean();
        htmlBean.setMid(UserConfig.getConfig().getUserInfo().getMid());
        // The token is built by UserConfig.BuidParam from a bean holding only the mid; the request
        // below uses the no-token getter, with this value passed as a query parameter instead.
        putRequestParam(stringBuilder, "token", UserConfig.getConfig().BuidParam(htmlBean));

        OkHttpClientManager.getAsynFromServerNoToken(stringBuilder.toString(), new OkHttpClientManager.ResultCallback<SimpleResponseModel>() {
            @Override
            public void onError(Request request, Exception e) {
                mChannelMvpView.onSubmitChannel(false);

            }

            @Override
            public void onResponse(SimpleResponseModel response) {
                if (judgeResponseCode(response)) {
                    // The local save happens only when judgeResponseCode passes and the code is
                    // exactly 200; anything else reports failure without touching the database.
                    if (response.getCode() == 200) {
                        saveCat(channel);
                        return;
                    }

                }
                mChannelMvpView.onSubmitChannel(false);

            }
        });

    }

    private void saveCat(final ChannelModel.DataBean channel) {

        // One timestamp shared by every saved row marks this generation; deleteAllData later
        // removes every row that lacks it.
        final long time = System.currentTimeMillis();

        // Positions continue across both lists: 3 selected and 2 unselected items get orders 0, 1,
        // 2, then 3, 4, so the selected ones come first.
        int i = 0;

        List<NewsColumnTable1> no = channel.getNo();

        List<NewsColumnTable1> yes = channel.getYes();

        for (NewsColumnTable1 item : yes) {
            item.setIsSelect(1);
            item.setCurrentTime(String.valueOf(time));
            item.setOrder(i++);
        }

        for (NewsColumnTable1 item : no) {
            item.setIsSelect(0);
            item.setCurrentTime(String.valueOf(time));
            item.setOrder(i++);
        }

        // Appends the unselected items to the channel's own yes list, so after this call
        // channel.getYes() also holds the no items.
        yes.addAll(no);


        SaveExecutor saveExecutor = DataSupport.saveAllAsync(yes);

        saveExecutor.listen(new SaveCallback() {
            @Override
            public void onFinish(boolean success) {
                // When the save fails, no delete runs, so rows from earlier generations are kept.
                if (!success) {
                    XLog.e("频道存储失败了");
                    mChannelMvpView.onSubmitChannel(false);
                    return;
                }
                deleteAllData(time);
            }
        });
    }

    private void deleteAllData(long time){
        // Removes every row whose currentTime differs from this save's timestamp, meaning every
        // row that was not in the list just saved.
        UpdateOrDeleteExecutor updateOrDeleteExecutor = DataSupport.deleteAllAsync(NewsColumnTable1.class, "currentTime!=?", String.valueOf(time));
        updateOrDeleteExecutor.listen(new UpdateOrDeleteCallback() {
            @Override
            public void onFinish(int rowsAffected) {
                XLog.i("本次删除影响行数="+rowsAffected);
                // Success is reported whatever rowsAffected is, including zero.
                mChannelMvpView.onSubmitChannel(true);
            }
        });
    }

}
