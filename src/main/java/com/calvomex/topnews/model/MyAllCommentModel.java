/*
 * Extends BaseModel with a list of MyCommentBean entries held by reference and null until
 * setContent; toString prints only this list, not any BaseModel state.
 */
package com.calvomex.topnews.model;

import java.util.List;

public class MyAllCommentModel extends BaseModel {

    private List<MyCommentBean> content;

    public List<MyCommentBean> getContent() {
        return content;
    }

    public void setContent(List<MyCommentBean> content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "MyAllCommentModel{" +
                "content=" + content +
                '}';
    }
}
