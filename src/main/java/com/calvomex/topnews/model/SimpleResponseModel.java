/*
 * Extends BaseModel with a string fen and an int is_fava.
 */
package com.calvomex.topnews.model;

public class SimpleResponseModel extends BaseModel {

    private String fen;
    private int is_fava;//[1为已收藏]

    public int getIs_fava() {
        return is_fava;
    }

    public void setIs_fava(int is_fava) {
        this.is_fava = is_fava;
    }

    public String getFen() {
        return fen;
    }

    public void setFen(String fen) {
        this.fen = fen;
    }

    @Override
    public String toString() {
        super.toString();
        // The returned text lists only fen and is_fava; no BaseModel fields appear in it.
        return "SimpleResponseModel{" +
                "fen='" + fen + '\'' +
                ", is_fava=" + is_fava +
                '}';
    }
}
