/*
 * Carries one list item between the network answer, the list adapter and the detail screens.
 * Parcel order is the contract: the Parcel constructor reads the twenty-three fields in exactly
 * the sequence writeToParcel writes them, and CREATOR routes unparcelling to that constructor.
 * Most fields have only getters; model, type, tipDetial and read also have setters, so those are
 * the values code can change after the item is built.
 */
package com.calvomex.topnews.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One article, video or ad of a list (and of a push or collect answer). Passed between screens as
 * an Intent extra that the screens read with getParcelableExtra, so Parcelable. type picks the
 * list row layout; tipDetial and read are set on the phone only.
 */
public class NewsBean implements Parcelable {

    private String id;
    private String model;
    /**
     * An int rather than a string like most other fields; setType lets code replace the received
     * value and so pick a different row layout.
     */
    private int type;
    private String catid;
    private String title;
    private String titleurl;
    private String smalltext;
    private String icon;
    private String thumb;
    private String thumb1;
    private String thumb2;
    private String author;
    private String showtime;
    private String sendtime;
    private String commentnum;
    private String shareurl;
    private String count_type;
    private String reptype;
    private String pushid;
    private String head_title;
    private String adv_seq;
    private int tipDetial;
    private boolean read;

    /**
     * Leaves every field at its default: null for the strings, 0 for type and tipDetial, false for
     * read.
     */
    public NewsBean() {
    }

    /**
     * Each read must stay in the same position as its write in writeToParcel; reading a field out
     * of turn shifts every later value, for example a string read where the int type was written
     * garbles the rest.
     */
    protected NewsBean(Parcel in) {
        id = in.readString();
        model = in.readString();
        type = in.readInt();
        catid = in.readString();
        title = in.readString();
        titleurl = in.readString();
        smalltext = in.readString();
        icon = in.readString();
        thumb = in.readString();
        thumb1 = in.readString();
        thumb2 = in.readString();
        author = in.readString();
        showtime = in.readString();
        sendtime = in.readString();
        commentnum = in.readString();
        shareurl = in.readString();
        count_type = in.readString();
        reptype = in.readString();
        pushid = in.readString();
        head_title = in.readString();
        adv_seq = in.readString();
        tipDetial = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false, so any nonzero byte reads
        // back as true.
        read = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field needs its write here and its read in the Parcel constructor at the same
        // point, usually last, so both sides stay aligned.
        dest.writeString(id);
        dest.writeString(model);
        dest.writeInt(type);
        dest.writeString(catid);
        dest.writeString(title);
        dest.writeString(titleurl);
        dest.writeString(smalltext);
        dest.writeString(icon);
        dest.writeString(thumb);
        dest.writeString(thumb1);
        dest.writeString(thumb2);
        dest.writeString(author);
        dest.writeString(showtime);
        dest.writeString(sendtime);
        dest.writeString(commentnum);
        dest.writeString(shareurl);
        dest.writeString(count_type);
        dest.writeString(reptype);
        dest.writeString(pushid);
        dest.writeString(head_title);
        dest.writeString(adv_seq);
        dest.writeInt(tipDetial);
        dest.writeByte((byte) (read ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flags stay 0.
        return 0;
    }

    /**
     * Android requires this public static field named CREATOR to rebuild the object;
     * createFromParcel delegates to the Parcel constructor and newArray gives a typed array of the
     * asked size.
     */
    public static final Creator<NewsBean> CREATOR = new Creator<NewsBean>() {
        @Override
        public NewsBean createFromParcel(Parcel in) {
            return new NewsBean(in);
        }

        @Override
        public NewsBean[] newArray(int size) {
            return new NewsBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCatid() {
        return catid;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleurl() {
        return titleurl;
    }

    public String getSmalltext() {
        return smalltext;
    }

    public String getIcon() {
        return icon;
    }

    public String getThumb() {
        return thumb;
    }

    public String getThumb1() {
        return thumb1;
    }

    public String getThumb2() {
        return thumb2;
    }

    public String getAuthor() {
        return author;
    }

    public String getShowtime() {
        return showtime;
    }

    public String getSendtime() {
        return sendtime;
    }

    public String getCommentnum() {
        return commentnum;
    }

    public String getShareurl() {
        return shareurl;
    }

    public String getCount_type() {
        return count_type;
    }

    public String getReptype() {
        return reptype;
    }

    public String getPushid() {
        return pushid;
    }

    public String getHead_title() {
        return head_title;
    }

    public String getAdv_seq() {
        return adv_seq;
    }

    public int getTipDetial() {
        return tipDetial;
    }

    public void setTipDetial(int tipDetial) {
        this.tipDetial = tipDetial;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
