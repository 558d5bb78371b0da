/*
 * Extends ShareNewItem with share-specific strings, a list of image strings and a list of Uri
 * values, all behind plain getters and setters. img and imgUri are separate fields; nothing here
 * keeps them in step, so setting one leaves the other unchanged.
 */
package com.calvomex.topnews.model;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class WebShareNewItem extends ShareNewItem {

    //获取分享的站外新闻链接
    private String introNew; //(获取分享的站外新闻链接)
    private String introUrl; //(获取分享的链接)
    private String introQQ; //(获取分享的qq标题)
    /**
     * Image entries as strings; holds whatever is set, possibly null.
     */
    private List<String> img;
    private String webShareType; //(分享渠道id：分享标识)
    /**
     * Android Uri values; the getter returns this list itself, so edits a caller makes show up
     * here.
     */
    private ArrayList<Uri> imgUri;

    //返回上一级URL
    private String backurl;

    public String getWebShareType() {
        return webShareType;
    }

    public void setWebShareType(String webShareType) {
        this.webShareType = webShareType;
    }

    public String getIntroNew() {
        return introNew;
    }

    public void setIntroNew(String introNew) {
        this.introNew = introNew;
    }

    public String getIntroUrl() {
        return introUrl;
    }

    public void setIntroUrl(String introUrl) {
        this.introUrl = introUrl;
    }

    public String getIntroQQ() {
        return introQQ;
    }

    public void setIntroQQ(String introQQ) {
        this.introQQ = introQQ;
    }

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public ArrayList<Uri> getImgUri() {
        return imgUri;
    }

    public void setImgUri(ArrayList<Uri> imgUri) {
        this.imgUri = imgUri;
    }

    public String getBackurl() {
        return backurl;
    }

    public void setBackurl(String backurl) {
        this.backurl = backurl;
    }
}
