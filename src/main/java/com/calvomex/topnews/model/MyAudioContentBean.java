/*
 * Holds a few String values, an int byy_length, and a list of integers that getVolumnlist derives
 * from the bvolumn string. The list is computed on the first successful call and then cached, and
 * setVolumnlist can replace or clear that cache directly.
 */
package com.calvomex.topnews.model;

import android.text.TextUtils;

import java.util.ArrayList;

public class MyAudioContentBean {

    private String btitle;
    private int byy_length;
    private String bvolumn;
    private String byyfwurl;
    private ArrayList<Integer> volumnlist;
    private String content;

    public String getBtitle() {
        return btitle;
    }

    public void setBtitle(String btitle) {
        this.btitle = btitle;
    }

    public String getByyfwurl() {
        return byyfwurl;
    }

    public void setByyfwurl(String byyfwurl) {
        this.byyfwurl = byyfwurl;
    }

    public int getByy_length() {
        return byy_length;
    }

    public void setByy_length(int byy_length) {
        this.byy_length = byy_length;
    }

    public String getBvolumn() {
        return bvolumn;
    }

    public void setBvolumn(String bvolumn) {
        this.bvolumn = bvolumn;
    }

    /**
     * Strips brackets and spaces, splits on commas and parses each piece, so "[3, 10, 7]" becomes
     * [3, 10, 7]. Any parse failure, such as "[]" leaving one empty piece, keeps the list null,
     * and the parse is retried on the next call; a null or empty bvolumn also returns null. Once
     * the list is cached, later setBvolumn calls do not change it until setVolumnlist(null) clears
     * it.
     */
    public ArrayList<Integer> getVolumnlist() {
        if (volumnlist == null) {
            try {
                if (!TextUtils.isEmpty(bvolumn)) {
                    ArrayList<Integer> tmplst = new ArrayList<Integer>();
                    String[] volumns = bvolumn.replace("[", "").replace("]", "").replace(" ", "").split(",");
                    for (int i = 0; i < volumns.length; i++) {
                        tmplst.add(Integer.parseInt(volumns[i]));
                    }
                    volumnlist = tmplst;
                }
            } catch (Exception e) {

            }
        }
        return volumnlist;
    }

    public void setVolumnlist(ArrayList<Integer> volumnlist) {
        this.volumnlist = volumnlist;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "MyAudioContentBean{" +
                "btitle='" + btitle + '\'' +
                ", byy_length=" + byy_length +
                ", bvolumn='" + bvolumn + '\'' +
                ", byyfwurl='" + byyfwurl + '\'' +
                ", volumnlist=" + volumnlist +
                ", content='" + content + '\'' +
                '}';
    }
}
