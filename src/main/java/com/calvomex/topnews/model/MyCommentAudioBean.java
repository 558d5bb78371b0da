/*
 * Holds one entry's String values, an embedded MyAudioContentBean in yycontent, and two ints,
 * color and dingid, each behind a plain getter and setter, plus a toString that prints all
 * thirteen fields. Field declarations are interleaved with the accessors, so catname, shareurl,
 * color and dingid are declared further down the class than the other fields.
 */
package com.calvomex.topnews.model;

public class MyCommentAudioBean {


    private String binputtime;
    private String yyuserid;
    private String pic;
    /**
     * Held by reference; toString prints it through MyAudioContentBean.toString, which shows
     * volumnlist only if that list has already been parsed or set.
     */
    private MyAudioContentBean yycontent;
    private String city;
    private String zan;
    private String playnum;
    private String reply;
    private String sharenum;

    public String getBinputtime() {
        return binputtime;
    }

    public void setBinputtime(String binputtime) {
        this.binputtime = binputtime;
    }

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    private String catname;
    private String shareurl;
    /**
     * Starts at -1 rather than Java's default 0, so an instance that never had setColor called
     * reports -1.
     */
    private int color = -1;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }


    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getDingid() {
        return dingid;
    }

    public void setDingid(int dingid) {
        this.dingid = dingid;
    }

    /**
     * Declared below its accessors, which Java allows; with no initializer it reads 0 until
     * setDingid is called.
     */
    private int dingid;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPlaynum() {
        return playnum;
    }

    public void setPlaynum(String playnum) {
        this.playnum = playnum;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getSharenum() {
        return sharenum;
    }

    public void setSharenum(String sharenum) {
        this.sharenum = sharenum;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public MyAudioContentBean getYycontent() {
        return yycontent;
    }

    public void setYycontent(MyAudioContentBean yycontent) {
        this.yycontent = yycontent;
    }

    public String getYyuserid() {
        return yyuserid;
    }

    public void setYyuserid(String yyuserid) {
        this.yyuserid = yyuserid;
    }

    public String getZan() {
        return zan;
    }

    public void setZan(String zan) {
        this.zan = zan;
    }

    /**
     * Prints yycontent through its own toString, so a null yycontent shows as null and a present
     * one nests its own braces.
     */
    @Override
    public String toString() {
        return "MyCommentAudioBean{" +
                "binputtime='" + binputtime + '\'' +
                ", yyuserid='" + yyuserid + '\'' +
                ", pic='" + pic + '\'' +
                ", yycontent=" + yycontent +
                ", city='" + city + '\'' +
                ", zan='" + zan + '\'' +
                ", playnum='" + playnum + '\'' +
                ", reply='" + reply + '\'' +
                ", sharenum='" + sharenum + '\'' +
                ", dingid=" + dingid +
                ", catname='" + catname + '\'' +
                ", shareurl='" + shareurl + '\'' +
                ", color=" + color +
                '}';
    }
}
