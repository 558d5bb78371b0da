/*
 * Backs a column picker. It fetches the server's full list of news categories and replaces the
 * locally stored columns with the user's chosen list. Saving first deletes every NewsColumnTable1
 * row asynchronously. Then, inside the delete callback, it numbers the given items in list order
 * with a shared timestamp, saves them, and reports only the save result. dealSaveAllColumn marks
 * every item selected and then takes the same path.
 */
package com.calvomex.topnews.presenter;

import com.elvishew.xlog.XLog;
import com.calvomex.topnews.database.NewsColumnTable1;
import com.calvomex.topnews.model.ColumnModel;
import com.calvomex.topnews.mvpview.ColumnChooseMvpView;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.squareup.okhttp.Request;

import java.util.List;

import org.litepal.crud.DataSupport;
import org.litepal.crud.async.SaveExecutor;
import org.litepal.crud.async.UpdateOrDeleteExecutor;
import org.litepal.crud.callback.SaveCallback;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

public class ColumnChoosePresenter extends BaseEventPresenter {

    private ColumnChooseMvpView mColumnChooseMvpView;

    public ColumnChoosePresenter(ColumnChooseMvpView columnChooseMvpView) {
        this.mColumnChooseMvpView = columnChooseMvpView;
    }

    @Override
    protected void loadDataFromServer() {
        getNewsDefaultData();
    }

    public void getNewsDefaultData() {

        StringBuilder stringBuilder = new StringBuilder("http://api.feedapp.example:82/v3/catAll");
        // Limits the fetched categories to the "news" model.
        putRequestParam(stringBuilder, "model", "news");
        OkHttpClientManager.getAsynFromServer(stringBuilder.toString(), new OkHttpClientManager.ResultCallback<ColumnModel>() {
            @Override
            public void onError(Request request, Exception e) {
                mColumnChooseMvpView.onNewsDefaultData(false, null);
            }

            @Override
            public void onResponse(ColumnModel response) {
                // judgeResponseCode alone decides; the data is passed to the view unchanged.
                if (judgeResponseCode(response)) {
                    mColumnChooseMvpView.onNewsDefaultData(true, response.getData());
                } else {
                    mColumnChooseMvpView.onNewsDefaultData(false, null);
                }
            }

        });

    }

    public void dealChooseColumnSave(final List<NewsColumnTable1> dataSource) {
        // Deletes every row with no condition; the save starts only inside this callback, so the
        // new rows cannot be caught by this delete.
        UpdateOrDeleteExecutor updateOrDeleteExecutor = DataSupport.deleteAllAsync(NewsColumnTable1.class);
        updateOrDeleteExecutor.listen(new UpdateOrDeleteCallback() {
            @Override
            public void onFinish(int rowsAffected) {
                // rowsAffected is only logged; the save runs whether or not anything was deleted.
                XLog.i("删除完成 rowsAffected="+rowsAffected);
                dealColumnSortAndSave(dataSource);
            }
        });
    }

    private void dealColumnSortAndSave(List<NewsColumnTable1> dataSource) {
        long currentTime = System.currentTimeMillis();
        int order = 0;

        // Order follows list position: three items get 0, 1 and 2, all with the same currentTime.
        for (NewsColumnTable1 newsBean : dataSource) {
            newsBean.setCurrentTime(String.valueOf(currentTime));
            newsBean.setOrder(order++);
        }
        SaveExecutor saveExecutor = DataSupport.saveAllAsync(dataSource);
        saveExecutor.listen(new SaveCallback() {
            @Override
            public void onFinish(boolean success) {
                // Only the save outcome reaches the view; the delete's outcome is never reported.
                mColumnChooseMvpView.onDealColumnSortAndSave(success);
            }
        });
    }

    /**
     * 将所有栏目标记为已选，然后重新保存
     *
     * @param dataSource
     */
    public void dealSaveAllColumn(List<NewsColumnTable1> dataSource) {
        // Changes the caller's objects in place before they are saved.
        for (NewsColumnTable1 table : dataSource) {
            table.setIsSelect(1);
        }
        dealChooseColumnSave(dataSource);
    }

}
