/*
 * Holds play, zan, replay and share counters plus a list of VoiceCommentBean, reached through
 * getComment and setComment although the field is named content. It extends BaseModel and is
 * Parcelable through its static CREATOR.
 */
package com.calvomex.topnews.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VoiceDetailBean extends BaseModel implements Parcelable {
    private int playnum;
    private int zan;
    private int replay;
    private int sharenum;
    private List<VoiceCommentBean> content;

    public int getPlaynum() {
        return playnum;
    }

    public void setPlaynum(int playnum) {
        this.playnum = playnum;
    }

    public int getZan() {
        return zan;
    }

    public void setZan(int zan) {
        this.zan = zan;
    }

    public int getReplay() {
        return replay;
    }

    public void setReplay(int replay) {
        this.replay = replay;
    }

    public int getSharenum() {
        return sharenum;
    }

    public void setSharenum(int sharenum) {
        this.sharenum = sharenum;
    }

    public List<VoiceCommentBean> getComment() {
        return content;
    }

    public void setComment(List<VoiceCommentBean> content) {
        this.content = content;
    }


    public static final Creator<VoiceDetailBean> CREATOR = new Creator<VoiceDetailBean>() {
        @Override
        public VoiceDetailBean createFromParcel(Parcel source) {
            return new VoiceDetailBean(source);
        }

        @Override
        public VoiceDetailBean[] newArray(int size) {
            return new VoiceDetailBean[size];
        }
    };

    /**
     * As the only declared constructor it removes the implicit no-argument one, so direct
     * construction needs a Parcel.
     */
    public VoiceDetailBean(Parcel source) {
    }

    @Override
    public int describeContents() {
        // 0 declares that the flattened form holds no file descriptors.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the four counters go into the parcel, in the order playnum, zan, replay, sharenum;
        // code reading them back must use the same order.
        dest.writeInt(playnum);
        dest.writeInt(zan);
        dest.writeInt(replay);
        dest.writeInt(sharenum);
    }

    @Override
    public String toString() {
        return "VoiceDetailBean{" +
                "playnum=" + playnum +
                ", zan=" + zan +
                ", replay=" + replay +
                ", sharenum=" + sharenum +
                ", content=" + content +
                '}';
    }
}
