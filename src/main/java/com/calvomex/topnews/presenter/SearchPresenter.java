/*
 * Keeps a search history and runs paged news searches. The history lives in mHistoryList.
 * loadDataFromServer fills it from JSON stored under maiya_history_list, addSearch2History and
 * refreshHistoryData change it, and detach writes back at most its first ten entries. searchNews
 * sends the keyword, model and page, and keeps the key and page between calls so later calls can
 * load further pages. The isRequest flag makes it drop calls made while one is running.
 */
package com.calvomex.topnews.presenter;

import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvomex.topnews.MaiYaAppliaction;
import com.calvomex.topnews.model.NewsModel;
import com.calvomex.topnews.mvpview.SearchMvpView;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.calvomex.topnews.utils.SPUtil;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter extends BaseEventPresenter {

    private SearchMvpView mSearchMvpView;

    private List<String> mHistoryList = new ArrayList<>();

    private int mPage = 1;

    private String mSearchKey = "";

    private String mModel;

    public SearchPresenter(SearchMvpView searchMvpView, String model) {
        mSearchMvpView = searchMvpView;
        mModel = model;
    }

    @Override
    protected void loadDataFromServer() {
        getSearchHistoryList();
    }


    private void getSearchHistoryList() {
        String historyList = SPUtil.getString(MaiYaAppliaction.getContext(), "maiya_history_list", "");

        Gson gson = new Gson();
        // Gson returns null for the empty default string, which the null check below handles.
        List<String> list = gson.fromJson(historyList, new TypeToken<List<String>>() {
        }.getType());

        mHistoryList.clear();
        if (list != null) {
            mHistoryList.addAll(list);
        }

        if (!mHistoryList.isEmpty()) {
            // The view is asked to show the history only when there is at least one entry.
            mSearchMvpView.showHistory();
        }
    }

    @Override
    public void detach() {
        super.detach();

        //保存历史记录
        saveSearchHistory();
    }

    private void saveSearchHistory() {
        List<String> strings = new ArrayList<>();
        int temp = 0;
        for (String his : mHistoryList) {
            // The check runs before adding, so entries 0 to 9 are kept: a list of 15 is saved as
            // its first 10.
            if (temp > 9) {
                break;
            }
            strings.add(his);
            temp++;
        }

        Gson gson = new Gson();
        String jsonString = gson.toJson(strings);
        SPUtil.put(MaiYaAppliaction.getContext(), "maiya_history_list", jsonString);
    }

    public void addSearch2History(String his) {
        boolean needAdd = true;
        for (String name : mHistoryList) {
            if (name.equals(his)) {
                // An existing entry stays where it is, and only new terms are placed at the front.
                needAdd = false;
                break;
            }
        }
        if (needAdd) {
            mHistoryList.add(0, his);
        }
    }

    public void refreshHistoryData(List<String> dataSource) {
        mHistoryList.clear();
        if (!dataSource.isEmpty()) {
            mHistoryList.addAll(dataSource);
        }
    }

    public List<String> getHistoryListData() {
        // The live list is returned, so changes made by the caller are what detach later saves.
        return mHistoryList;
    }

    public String getSearchKey() {
        return mSearchKey;
    }

    public void searchNews(String searchKey, boolean isloading) {
        if (!isRequest()) {
            isRequest = true;
            // A new search (isloading false) restarts at page 1 with the given key. A load-more
            // call ignores searchKey and reuses the stored key and page.
            if (!isloading) {
                mPage = 1;
                mSearchKey = searchKey;
                mSearchMvpView.showSearchProgress(true);
            }

            StringBuilder stringBuilder = new StringBuilder("http://api.example:82/v3/doSearch");
            putRequestParam(stringBuilder, "keyboard", mSearchKey);
            putRequestParam(stringBuilder, "model", mModel);
            putRequestParam(stringBuilder, "page", String.valueOf(mPage));

            OkHttpClientManager.getAsynFromServer(stringBuilder.toString(), new OkHttpClientManager.ResultCallback<NewsModel>() {
                @Override
                public void onError(Request request, Exception e) {
                    isRequest = false;
                    mSearchMvpView.showSearchProgress(false);
                    mSearchMvpView.onSearchNews(false, null, mPage);
                }

                @Override
                public void onResponse(NewsModel response) {
                    isRequest = false;
                    mSearchMvpView.showSearchProgress(false);

                    if (judgeResponseCode(response)) {
                        try {
                            // If this call or the log line throws, as when getData() is null, the
                            // view is told of success again with an empty list.
                            mSearchMvpView.onSearchNews(true, response.getData(), mPage);
                            XLog.i(response.getData().toString());
                        } catch (Exception e) {
                            mSearchMvpView.onSearchNews(true, new ArrayList<>(), mPage);
                        }
                        // The page advances only after an accepted response, so a failed load-more
                        // asks for the same page next time.
                        mPage++;
                    } else {
                        mSearchMvpView.onSearchNews(false, null, mPage);
                    }
                }
            });
        }
    }
}
