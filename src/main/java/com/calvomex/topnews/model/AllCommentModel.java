package com.calvomex.topnews.model;

import java.util.List;

/**
 * Answer of a comment list or a submitted comment: the comments and the coins it earned.
 */
public class AllCommentModel extends BaseModel {

    private List<CommentBean> data;
    private String fen;

    public List<CommentBean> getData() {
        return data;
    }

    public String getFen() {
        return fen;
    }
}
