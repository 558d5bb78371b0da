/*
 * Holds an audio item's text, title, length, url and a volume string, and lazily turns that string
 * into a list of integers.
 */
package com.calvomex.topnews.model;

import android.text.TextUtils;

import java.util.ArrayList;

public class AudioContentBean {
    /**
     * content : 哦
     * title : 哦
     * lenth : 15
     */

    private String content;

    private String title;
    private int lenth;
    private String volumn;
    private String yy_url;
    private ArrayList<Integer> volumnlist;

    public int getLenth() {
        return lenth;
    }

    public void setLenth(int lenth) {
        this.lenth = lenth;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVolumn() {
        return volumn;
    }

    public void setVolumn(String volumn) {
        this.volumn = volumn;
    }

    public String getYy_url() {
        return yy_url;
    }

    public void setYy_url(String yy_url) {
        this.yy_url = yy_url;
    }

    /**
     * Parses volumn once and caches the result. For example, "[3, 5,12]" loses its brackets and
     * spaces to become "3,5,12" and yields [3, 5, 12]. A null or empty volumn returns null and is
     * tried again on the next call. Any bad entry, such as "[3,a]" or the empty "[]" whose split
     * gives one empty string, throws inside the loop. The catch then drops the partial list, so
     * the result stays null. setVolumn does not clear a list already built.
     */
    public ArrayList<Integer> getVolumnlist() {
        if(volumnlist==null){
            try {
                if (!TextUtils.isEmpty(volumn)){
                    ArrayList<Integer> tmplst = new ArrayList<>();
                    String tmpvol = volumn.replace("[","").replace("]","").replace(" ","");
                    String [] volumns = tmpvol.split(",");
                    for (int i = 0; i < volumns.length; i++) {
                        tmplst.add(Integer.parseInt(volumns[i]));

                    }
                    volumnlist = tmplst;
                }
            }catch (Exception e){

            }
        }
        return volumnlist;
    }

    /**
     * Replaces the cache directly; getVolumnlist then returns this list without reading volumn.
     */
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
        return "AudioContentBean{" +
                "content='" + content + '\'' +
                ", title='" + title + '\'' +
                ", lenth=" + lenth +
                ", volumn='" + volumn + '\'' +
                ", yy_url='" + yy_url + '\'' +
                ", volumnlist=" + volumnlist +
                '}';
    }
}
