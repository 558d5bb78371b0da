package com.calvomex.topnews.model;

import java.util.List;

/**
 * Answer of /v3/todayNews: the day's articles, when the list ends and how many there are.
 */
public class Recommend24Model extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<NewsBean> lists;
        private String newsendtime;
        private int todaycount;

        public List<NewsBean> getLists() {
            return lists;
        }

        public String getNewsendtime() {
            return newsendtime;
        }

        public int getTodaycount() {
            return todaycount;
        }
    }
}
