package com.calvomex.topnews.model;

/**
 * Answer of /v3/plushDetail and /v3/yqhearts: one article.
 */
public class MessageModel extends BaseModel {

    private NewsBean data;

    public NewsBean getData() {
        return data;
    }
}
