/*
 * Carries an app-list response (ispop, code, topic and a list of AppDetailBean entries) and
 * implements Parcelable. writeToParcel covers only the three scalar fields, in a fixed order.
 */
package com.calvomex.topnews.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AppListBean implements Parcelable {

    /**
     * msg : 成功
     * code : 10000
     * topic : app_list
     * content : [...]
     * ispop : 0
     */

    private int ispop;
    private int code;
    private String topic;
    private List<AppDetailBean> content;

    public int getIspop() {
        return ispop;
    }

    public void setIspop(int ispop) {
        this.ispop = ispop;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public List<AppDetailBean> getContent() {
        return content;
    }

    public void setContent(List<AppDetailBean> content) {
        this.content = content;
    }

    public AppListBean(Parcel in) {

    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so the flags value is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written here, ispop, code, then topic, is the order any reader of this parcel
        // must follow.
        dest.writeInt(this.ispop);
        dest.writeInt(this.code);
        dest.writeString(this.topic);
    }

    /**
     * Creator that the Android framework calls to rebuild single instances and arrays from a
     * parcel.
     */
    public static final Creator<AppListBean> CREATOR = new Creator<AppListBean>() {
        @Override
        public AppListBean createFromParcel(Parcel source) {
            return new AppListBean(source);
        }

        @Override
        public AppListBean[] newArray(int size) {
            return new AppListBean[size];
        }
    };

    @Override
    public String toString() {
        // content is printed through the list's own toString, so each entry appears however
        // AppDetailBean formats itself.
        return "AppListBean{" +
                "ispop=" + ispop +
                ", code=" + code +
                ", topic=" + topic +
                ", content=" + content +
                '}';
    }
}
