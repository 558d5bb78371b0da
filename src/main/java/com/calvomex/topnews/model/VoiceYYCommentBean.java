/*
 * Holds a title, an int lenth, an integer list volumn and a yy_url. Unlike VoiceCommentBean,
 * volumn arrives as a list, so nothing needs parsing.
 */
package com.calvomex.topnews.model;

import java.util.ArrayList;

public class VoiceYYCommentBean {
    private String title;
    private int lenth;
    private ArrayList<Integer> volumn;
    private String yy_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLenth() {
        return lenth;
    }

    public void setLenth(int lenth) {
        this.lenth = lenth;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show up in this bean.
     */
    public ArrayList<Integer> getVolumn() {
        return volumn;
    }

    public void setVolumn(ArrayList<Integer> volumn) {
        this.volumn = volumn;
    }

    public String getYy_url() {
        return yy_url;
    }

    public void setYy_url(String yy_url) {
        this.yy_url = yy_url;
    }

    @Override
    public String toString() {
        return "VoiceYYCommentBean{" +
                "title='" + title + '\'' +
                ", lenth=" + lenth +
                ", volumn=" + volumn +
                ", yy_url='" + yy_url + '\'' +
                '}';
    }
}
