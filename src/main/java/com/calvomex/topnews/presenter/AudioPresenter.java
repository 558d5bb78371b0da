/*
 * Loads the audio category columns (model "yuyin") for a NewsMvpView and keeps a local copy in the
 * AudioColumnTable store through LitePal. attach starts the load through loadDataFromServer. A
 * good reply is shown first and then replaces the stored yuyin rows. A failed or rejected reply
 * falls back to the stored rows, and only an empty store reports failure with null.
 */
package com.calvomex.topnews.presenter;

import com.calvomex.topnews.database.AudioColumnTable;
import com.calvomex.topnews.model.AudioColumnModel;
import com.calvomex.topnews.mvpview.NewsMvpView;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 音频栏目
 */

public class AudioPresenter extends BaseEventPresenter {

    private NewsMvpView mNewsMvpView;

    public AudioPresenter(NewsMvpView newsMvpView) {
        mNewsMvpView = newsMvpView;
    }

    @Override
    protected void loadDataFromServer() {
        getNewsColumnData();
    }

    public void getNewsColumnData() {
        StringBuilder stringBuilder = new StringBuilder("http://news.sample-portal.example:82/v3/catAll");
        putRequestParam(stringBuilder, "model", "yuyin");
        OkHttpClientManager.getAsynFromServer(stringBuilder.toString(), new OkHttpClientManager.ResultCallback<AudioColumnModel>() {
            @Override
            public void onError(Request request, Exception e) {
                // Reads every stored row, whatever its model, and copies catname, catid and model
                // into new objects. iconurl and description are not copied.
                List<AudioColumnTable> all = DataSupport.findAll(AudioColumnTable.class);
                List<AudioColumnTable> newsColumnTables = new ArrayList<>();
                for (AudioColumnTable item : all) {
                    AudioColumnTable newsColumnTable = new AudioColumnTable();
                    newsColumnTable.setCatname(item.getCatname());
                    newsColumnTable.setCatid(item.getCatid());
                    newsColumnTable.setModel(item.getModel());
                    newsColumnTables.add(newsColumnTable);
                }
                // With no stored rows, for example when nothing was saved before, the view gets
                // false and null.
                if (!newsColumnTables.isEmpty()) {
                    mNewsMvpView.onAudioColumnDataOk(true, newsColumnTables);
                } else {
                    mNewsMvpView.onAudioColumnDataOk(false, null);
                }
            }

            @Override
            public void onResponse(AudioColumnModel response) {
                if (judgeResponseCode(response)) {
                    // shown records whether the view already has the fresh data. A later exception
                    // while saving then does not trigger the fallback, which would show stored
                    // rows over the fresh ones.
                    boolean shown = false;
                    try {
                        mNewsMvpView.onAudioColumnDataOk(true, response.getData());
                        shown = true;
                        saveData(response.getData());
                    } catch (Exception e) {
                        if (!shown) {
                            // Called with a null request, which the fallback does not read.
                            onError(null, e);
                        }
                    }
                } else {
                    // Any code other than 200 falls back to stored rows, including 101 after the
                    // login screen has been opened.
                    onError(null, null);
                }
            }
        });
    }

    private void saveData(List<AudioColumnTable> data) {
        // Old yuyin rows are deleted before the new ones are saved, so repeated loads do not pile
        // up duplicates. A null list throws after the delete, and the caller's catch ignores it
        // because shown is already true.
        DataSupport.deleteAll(AudioColumnTable.class, "model=?", "yuyin");
        List<AudioColumnTable> rows = new ArrayList<>();
        for (AudioColumnTable dataItem : data) {
            // New objects are built, and only these five fields are copied into them and saved.
            AudioColumnTable audioColumn = new AudioColumnTable();
            audioColumn.setCatid(dataItem.getCatid());
            audioColumn.setModel(dataItem.getModel());
            audioColumn.setCatname(dataItem.getCatname());
            audioColumn.setIconurl(dataItem.getIconurl());
            audioColumn.setDescription(dataItem.getDescription());
            rows.add(audioColumn);
        }
        DataSupport.saveAll(rows);
    }
}
