/*
 * Holds the fields of one comment entry with plain getters and setters and no logic of its own.
 * Identifiers and counts are kept as strings, while is_ding and type are ints. The audio payload
 * sits in two separate beans, an AudioContentBean and an AudioBean. It also carries an
 * AudioPlayerManage.StatusListener reference, so the same object holds both the data and a
 * listener for the player.
 */
package com.calvomex.topnews.model;

import com.calvomex.topnews.manage.AudioPlayerManage;

public class MyCommentBean {
    private String plid;
    private String model;
    private String dingnum;
    /**
     * dingnum and hfnum are stored as strings, so nothing here parses or checks them; code doing
     * arithmetic on them must convert them itself.
     */
    private String hfnum;
    private int is_ding;
    /**
     * Stored by reference only; the bean never registers or clears it, so its lifetime is up to
     * whoever calls setListener.
     */
    private AudioPlayerManage.StatusListener listener;
    private AudioContentBean yycontent;
    private AudioBean yuyin_msg;
    private int type;
    /**
     * Starts at -1 rather than the int default of 0, so getColor returns -1 until setColor is
     * called.
     */
    private int color = -1;

    public String getHfnum() {
        return hfnum;
    }

    public void setHfnum(String hfnum) {
        this.hfnum = hfnum;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPlid() {
        return plid;
    }

    public void setPlid(String plid) {
        this.plid = plid;
    }

    public AudioContentBean getYycontent() {
        return yycontent;
    }

    public void setYycontent(AudioContentBean yycontent) {
        this.yycontent = yycontent;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public AudioPlayerManage.StatusListener getListener() {
        return listener;
    }

    public void setListener(AudioPlayerManage.StatusListener listener) {
        this.listener = listener;
    }

    public String getDingnum() {
        return dingnum;
    }

    public void setDingnum(String dingnum) {
        this.dingnum = dingnum;
    }

    public int getIs_ding() {
        return is_ding;
    }

    public void setIs_ding(int is_ding) {
        this.is_ding = is_ding;
    }

    public AudioBean getYuyin_msg() {
        return yuyin_msg;
    }

    public void setYuyin_msg(AudioBean yuyin_msg) {
        this.yuyin_msg = yuyin_msg;
    }

    @Override
    public String toString() {
        return "MyCommentBean{" +
                "color=" + color +
                ", plid='" + plid + '\'' +
                ", model='" + model + '\'' +
                ", dingnum='" + dingnum + '\'' +
                ", hfnum='" + hfnum + '\'' +
                ", is_ding=" + is_ding +
                ", yycontent=" + yycontent +
                ", yuyin_msg=" + yuyin_msg +
                ", type=" + type +
                ", listener=" + listener +
                '}';
    }
}
