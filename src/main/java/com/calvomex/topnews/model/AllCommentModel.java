package com.calvomex.topnews.model;

import java.util.List;

/**
 * Answer of a comment list (/v3/commentList: a page of comments, the first hotcount of page 1
 * being the hot ones) or of a submitted comment (the new comment and the coins it earned).
 */
public class AllCommentModel extends BaseModel {

    private List<CommentBean> data;
    private String fen;
    private String hotcount;

    public List<CommentBean> getData() {
        return data;
    }

    public String getFen() {
        return fen;
    }

    public String getHotcount() {
        return hotcount;
    }
}
