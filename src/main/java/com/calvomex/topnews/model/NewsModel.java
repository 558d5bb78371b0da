package com.calvomex.topnews.model;

import java.util.List;

/**
 * Answer of /v3/index and /v3/doSearch: a page of articles.
 */
public class NewsModel extends BaseModel {

    private List<NewsBean> data;

    public List<NewsBean> getData() {
        return data;
    }
}
