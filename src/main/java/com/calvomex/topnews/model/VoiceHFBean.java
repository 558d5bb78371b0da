/*
 * Holds one hf entry, the element type of VoiceCommentBean's hf list, with plain getters and
 * setters. Almost every value is a string; hfzan and pltype are the only ints. Unlike
 * VoiceCommentBean, nothing here parses hfvolumn or hflength, so callers get the raw text.
 * Parcelable support goes through the static CREATOR and the Parcel constructor.
 */
package com.calvomex.topnews.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VoiceHFBean implements Parcelable {
    private String hfplid;
    private String username;
    private String hftitle;
    /**
     * Kept as raw text; no parsed list is derived from it, unlike plvolumn in VoiceCommentBean.
     */
    private String hfvolumn;
    /**
     * A string, so numeric use needs a conversion such as Integer.parseInt, which throws on
     * non-numeric text.
     */
    private String hflength;
    private String hfyy_url;
    private int hfzan;
    private String content;
    private String hfnickname;
    private String hfuserid;
    private int pltype;
    private String hfuserpic;

    public String getHfplid() {
        return hfplid;
    }

    public void setHfplid(String hfplid) {
        this.hfplid = hfplid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHftitle() {
        return hftitle;
    }

    public void setHftitle(String hftitle) {
        this.hftitle = hftitle;
    }

    public String getHfvolumn() {
        return hfvolumn;
    }

    public void setHfvolumn(String hfvolumn) {
        this.hfvolumn = hfvolumn;
    }

    public String getHflength() {
        return hflength;
    }

    public void setHflength(String hflength) {
        this.hflength = hflength;
    }

    public String getHfyy_url() {
        return hfyy_url;
    }

    public void setHfyy_url(String hfyy_url) {
        this.hfyy_url = hfyy_url;
    }

    public int getHfzan() {
        return hfzan;
    }

    public void setHfzan(int hfzan) {
        this.hfzan = hfzan;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHfnickname() {
        return hfnickname;
    }

    public void setHfnickname(String hfnickname) {
        this.hfnickname = hfnickname;
    }

    public String getHfuserid() {
        return hfuserid;
    }

    public void setHfuserid(String hfuserid) {
        this.hfuserid = hfuserid;
    }

    public int getPltype() {
        return pltype;
    }

    public void setPltype(int pltype) {
        this.pltype = pltype;
    }

    public String getHfuserpic() {
        return hfuserpic;
    }

    public void setHfuserpic(String hfuserpic) {
        this.hfuserpic = hfuserpic;
    }


    /**
     * Returns the same static CREATOR instance that Parcelable lookups use.
     */
    public static Creator<VoiceHFBean> getCREATOR() {
        return CREATOR;
    }

    /**
     * Android's Parcelable contract needs this public static CREATOR; createFromParcel builds
     * through the Parcel constructor and newArray returns an array of nulls.
     */
    public static final Creator<VoiceHFBean> CREATOR = new Creator<VoiceHFBean>() {
        @Override
        public VoiceHFBean createFromParcel(Parcel source) {
            return new VoiceHFBean(source);
        }

        @Override
        public VoiceHFBean[] newArray(int size) {
            return new VoiceHFBean[size];
        }
    };


    /**
     * As the only declared constructor it removes the implicit no-argument one, so direct
     * construction needs a Parcel.
     */
    public VoiceHFBean(Parcel source) {
    }

    @Override
    public int describeContents() {
        // 0 declares that the flattened form holds no file descriptors.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    @Override
    public String toString() {
        // Null fields print as the text null; quoted fields show their quotes even when empty.
        return "VoiceHFBean{" +
                "hfplid='" + hfplid + '\'' +
                ", username='" + username + '\'' +
                ", hftitle='" + hftitle + '\'' +
                ", hfvolumn='" + hfvolumn + '\'' +
                ", hflength='" + hflength + '\'' +
                ", hfyy_url='" + hfyy_url + '\'' +
                ", hfzan=" + hfzan +
                ", content='" + content + '\'' +
                ", hfnickname='" + hfnickname + '\'' +
                ", hfuserid='" + hfuserid + '\'' +
                ", pltype=" + pltype +
                ", hfuserpic='" + hfuserpic + '\'' +
                '}';
    }
}
