/*
 * Loads the list of video columns for the view. It requests the column list from the server with
 * model "shipin" and, on success, hands the list to the NewsMvpView and then stores a copy in
 * VideoColumnTable through LitePal. When the request fails or the server code is rejected, it
 * rebuilds NewsColumnTable1 objects from the stored rows, so the view still gets the last saved
 * columns, or a failure with null when none are stored.
 */
package com.calvomex.topnews.presenter;

import com.calvomex.topnews.database.NewsColumnTable1;
import com.calvomex.topnews.database.VideoColumnTable;
import com.calvomex.topnews.model.ColumnModel;
import com.calvomex.topnews.mvpview.NewsMvpView;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class VideoPresenter extends BaseEventPresenter {

    private NewsMvpView mNewsMvpView;

    public VideoPresenter(NewsMvpView mNewsMvpView) {
        this.mNewsMvpView = mNewsMvpView;
    }

    /**
     * Each base-class data load starts the column request.
     */
    @Override
    protected void loadDataFromServer() {
        getNewsColumnData();
    }

    public void getNewsColumnData() {
        StringBuilder stringBuilder = new StringBuilder("http://api.example:82/v3/catAll");
        putRequestParam(stringBuilder, "model", "shipin");
        OkHttpClientManager.getAsynFromServer(stringBuilder.toString(), new OkHttpClientManager.ResultCallback<ColumnModel>() {

            @Override
            public void onError(Request request, Exception e) {
                // Reads every stored row whatever its model, and copies only catname, catid and
                // model into the view's column type.
                List<VideoColumnTable> dbColumnList = DataSupport.findAll(VideoColumnTable.class);
                List<NewsColumnTable1> columnList = new ArrayList<>();
                for (VideoColumnTable videoColumn : dbColumnList) {
                    NewsColumnTable1 newsColumnTable = new NewsColumnTable1();
                    newsColumnTable.setCatname(videoColumn.getCatname());
                    newsColumnTable.setCatid(videoColumn.getCatid());
                    newsColumnTable.setModel(videoColumn.getModel());
                    columnList.add(newsColumnTable);

                }
                if (!columnList.isEmpty()) {
                    mNewsMvpView.onColumnDataOk(true, columnList);
                } else {
                    mNewsMvpView.onColumnDataOk(false, null);
                }
            }

            @Override
            public void onResponse(ColumnModel response) {
                if (judgeResponseCode(response)) {
                    // The flag separates two failures. A throw in the view callback falls back to
                    // the stored rows. A throw in saveData is ignored, because the fresh list is
                    // already shown.
                    boolean shown = false;
                    try {
                        mNewsMvpView.onColumnDataOk(true, response.getData());
                        shown = true;
                        saveData(response.getData());
                    } catch (Exception e) {
                        if (!shown) {
                            onError(null, e);
                        }
                    }
                } else {
                    // A rejected code is handled like a network error, so the stored rows are
                    // used.
                    onError(null, null);
                }
            }
        });
    }


    private void saveData(List<NewsColumnTable1> dataList) {
        // Only rows with model "shipin" are removed before saving, so for that model the table
        // holds the latest server list instead of piling up old rows.
        DataSupport.deleteAll(VideoColumnTable.class, "model=?", "shipin");
        List<VideoColumnTable> columnList = new ArrayList<>();
        for (NewsColumnTable1 model : dataList) {
            VideoColumnTable videoColumn = new VideoColumnTable();
            videoColumn.setCatid(model.getCatid());
            videoColumn.setModel(model.getModel());
            videoColumn.setCatname(model.getCatname());
            columnList.add(videoColumn);
        }
        DataSupport.saveAll(columnList);
    }
}
