/*
 * Carries the four strings of an account binding (bindkey, unionid, nickname and userpic) and
 * implements Parcelable by writing and reading them in one fixed order. The public constructor
 * sets all four. The protected Parcel constructor, reached through CREATOR, rebuilds them.
 */
package com.calvomex.topnews.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BindBean implements Parcelable {

    private String bindkey;
    private String unionid;
    private String nickname;
    private String userpic;

    public BindBean(String bindkey, String unionid, String nickname, String userpic) {
        this.bindkey = bindkey;
        this.unionid = unionid;
        this.nickname = nickname;
        this.userpic = userpic;
    }

    public String getBindkey() {
        return bindkey;
    }

    public void setBindkey(String bindkey) {
        this.bindkey = bindkey;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserpic() {
        return userpic;
    }

    public void setUserpic(String userpic) {
        this.userpic = userpic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel data is read back by position, so this order must match the reads in the Parcel
        // constructor exactly. Swapping two lines would, for example, put the unionid value into
        // bindkey.
        dest.writeString(this.bindkey);
        dest.writeString(this.unionid);
        dest.writeString(this.nickname);
        dest.writeString(this.userpic);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them; a string written as null reads
     * back as null.
     */
    protected BindBean(Parcel in) {
        this.bindkey = in.readString();
        this.unionid = in.readString();
        this.nickname = in.readString();
        this.userpic = in.readString();
    }

    public static final Parcelable.Creator<BindBean> CREATOR = new Parcelable.Creator<BindBean>() {
        @Override
        public BindBean createFromParcel(Parcel source) {
            return new BindBean(source);
        }

        @Override
        public BindBean[] newArray(int size) {
            return new BindBean[size];
        }
    };
}
