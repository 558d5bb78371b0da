package com.calvomex.topnews.model;

import java.util.List;

/**
 * Answer of /v3/mbfava: the user's collected articles.
 */
public class CollectListModel extends BaseModel {

    private List<NewsBean> data;

    public List<NewsBean> getData() {
        return data;
    }
}
