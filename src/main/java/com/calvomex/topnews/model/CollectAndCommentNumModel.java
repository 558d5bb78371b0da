/*
 * Adds two values to the BaseModel response: is_fava as an int flag and commentnum as a string, so
 * a count such as 25 must be parsed before any arithmetic.
 */
package com.calvomex.topnews.model;

public class CollectAndCommentNumModel extends BaseModel {

    /**
     * msg : 成功
     * code : 10000
     * is_fava : 0
     * commentnum : 25
     */

    private int is_fava;
    private String commentnum;

    public int getIs_fava() {
        return is_fava;
    }

    public void setIs_fava(int is_fava) {
        this.is_fava = is_fava;
    }

    public String getCommentnum() {
        return commentnum;
    }

    public void setCommentnum(String commentnum) {
        this.commentnum = commentnum;
    }
}
