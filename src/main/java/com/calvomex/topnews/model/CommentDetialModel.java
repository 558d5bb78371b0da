package com.calvomex.topnews.model;

import java.util.List;

/**
 * Answer of /v3/commentDetail: a page of replies to one comment and the article it is on.
 */
public class CommentDetialModel extends BaseModel {

    private List<CommentBean> data;
    private NewsBean news;

    public List<CommentBean> getData() {
        return data;
    }

    public NewsBean getNews() {
        return news;
    }
}
