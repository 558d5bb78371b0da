/*
 * Carries one comment as an Android Parcelable, with nested HfBean entries in the hf list, so it
 * can be written to a Parcel and rebuilt from one. Most fields are Strings; only is_ding and
 * pltype are ints. writeToParcel flattens the fields in a fixed order. The protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order and hands the hf list
 * to HfBean.CREATOR. HfBean repeats the same write-then-read pattern for its own fields, and
 * toString prints every field, including each HfBean through the list.
 */
package com.calvomex.topnews.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CommentBean implements Parcelable {

    private String pubid;
    private String articleid;
    private String hfnum;
    private String title;
    private String model;
    private String id;
    private String userid;
    private String userpic;
    private String nickname;
    private String zcnum;
    private String content;
    private String saytime;
    private String hfnickname;
    private String hfuserid;
    private String yy_length;
    private String volumn;
    private String file;
    private String yyfwurl;
    /**
     * Kept as an int, so a value that was never set survives parceling as 0, while an unset String
     * field comes back as null.
     */
    private int is_ding;

    public int getIs_ding() {
        return is_ding;
    }

    public void setIs_ding(int is_ding) {
        this.is_ding = is_ding;
    }

    /**
     * May be null; writeTypedList writes a null list as a marker, and createTypedArrayList reads
     * that marker back as null rather than as an empty list.
     */
    private List<HfBean> hf;
    /**
     * Second int field of the outer bean; like is_ding it defaults to 0 and travels through
     * writeInt and readInt.
     */
    private int pltype;


    public String getPubid() {
        return pubid;
    }

    public void setPubid(String pubid) {
        this.pubid = pubid;
    }

    public String getArticleid() {
        return articleid;
    }

    public void setArticleid(String articleid) {
        this.articleid = articleid;
    }

    public String getHfnum() {
        return hfnum;
    }

    public void setHfnum(String hfnum) {
        this.hfnum = hfnum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUserpic() {
        return userpic;
    }

    public void setUserpic(String userpic) {
        this.userpic = userpic;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getZcnum() {
        return zcnum;
    }

    public void setZcnum(String zcnum) {
        this.zcnum = zcnum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSaytime() {
        return saytime;
    }

    public void setSaytime(String saytime) {
        this.saytime = saytime;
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


    public String getYy_length() {
        return yy_length;
    }

    public void setYy_length(String yy_length) {
        this.yy_length = yy_length;
    }

    public String getVolumn() {
        return volumn;
    }

    public void setVolumn(String volumn) {
        this.volumn = volumn;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getYyfwurl() {
        return yyfwurl;
    }

    public void setYyfwurl(String yyfwurl) {
        this.yyfwurl = yyfwurl;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it shows up in this bean and
     * in anything parceled from it later.
     */
    public List<HfBean> getHf() {

        return hf;
    }

    public void setHf(List<HfBean> hf) {
        this.hf = hf;
    }

    public int getPltype() {
        return pltype;
    }

    public void setPltype(int pltype) {
        this.pltype = pltype;
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only content flag
     * Parcelable defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format. The Parcel constructor must read the same types in
     * the same sequence, so a new field has to go in at the same position in both places. For
     * example, swapping the is_ding and userpic writes without changing the reader would make
     * readInt consume the start of a string and shift every later field. The flags argument is not
     * used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.pubid);
        dest.writeString(this.articleid);
        dest.writeString(this.userid);
        dest.writeString(this.nickname);
        dest.writeString(this.content);
        dest.writeString(this.saytime);
        dest.writeString(this.zcnum);
        dest.writeString(this.hfnum);
        dest.writeString(this.title);
        dest.writeString(this.model);
        dest.writeInt(this.is_ding);
        dest.writeString(this.userpic);
        // Writes a count, then each HfBean through its own writeToParcel; reading them back needs
        // HfBean.CREATOR.
        dest.writeTypedList(this.hf);
        dest.writeString(this.yy_length);
        dest.writeString(this.volumn);
        dest.writeString(this.file);
        dest.writeString(this.yyfwurl);
        dest.writeInt(this.pltype);
        dest.writeString(this.hfnickname);
        dest.writeString(this.hfuserid);
    }

    /**
     * Empty constructor for building a bean field by field through the setters; String fields
     * start null and int fields start at 0.
     */
    public CommentBean() {
    }

    /**
     * Protected, so only CREATOR, subclasses and this package build instances from a Parcel. It
     * assumes the Parcel is positioned at data that writeToParcel produced.
     */
    protected CommentBean(Parcel in) {
        this.id = in.readString();
        this.pubid = in.readString();
        this.articleid = in.readString();
        this.userid = in.readString();
        this.nickname = in.readString();
        this.content = in.readString();
        this.saytime = in.readString();
        this.zcnum = in.readString();
        this.hfnum = in.readString();
        this.title = in.readString();
        this.model = in.readString();
        this.is_ding = in.readInt();
        this.userpic = in.readString();
        // Returns a new ArrayList of HfBean, or null when the writer had a null list.
        this.hf = in.createTypedArrayList(HfBean.CREATOR);
        this.yy_length = in.readString();
        this.volumn = in.readString();
        this.file = in.readString();
        this.yyfwurl = in.readString();
        this.pltype = in.readInt();
        this.hfnickname = in.readString();
        this.hfuserid = in.readString();
    }

    /**
     * The Parcelable contract looks up this static field by the name CREATOR to unparcel the type.
     * createFromParcel delegates to the protected constructor, and newArray only allocates an
     * array of nulls.
     */
    public static final Parcelable.Creator<CommentBean> CREATOR = new Parcelable.Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel source) {
            return new CommentBean(source);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };

    /**
     * Includes hf, whose entries print through HfBean.toString; a null list prints as null and a
     * null String prints as 'null' inside quotes.
     */
    @Override
    public String toString() {
        return "CommentBean{" +
                "pubid='" + pubid + '\'' +
                ", articleid='" + articleid + '\'' +
                ", hfnum='" + hfnum + '\'' +
                ", title='" + title + '\'' +
                ", model='" + model + '\'' +
                ", hf=" + hf +
                ", id='" + id + '\'' +
                ", userid='" + userid + '\'' +
                ", userpic='" + userpic + '\'' +
                ", nickname='" + nickname + '\'' +
                ", zcnum='" + zcnum + '\'' +
                ", content='" + content + '\'' +
                ", is_ding=" + is_ding +
                ", saytime='" + saytime + '\'' +
                ", hfnickname='" + hfnickname + '\'' +
                ", hfuserid='" + hfuserid + '\'' +
                ", yy_length='" + yy_length + '\'' +
                ", volumn='" + volumn + '\'' +
                ", file='" + file + '\'' +
                ", yyfwurl='" + yyfwurl + '\'' +
                ", pltype=" + pltype +
                '}';
    }

    /**
     * Nested Parcelable entry held in the outer hf list. Its content, hfuserid, hfnickname and
     * pltype are separate from the outer bean's fields of the same names, and it follows the same
     * rule that writing and reading must use matching order.
     */
    public static class HfBean implements Parcelable {

        private String hfplid;
        /**
         * The only int field in HfBean; it is written with writeInt between the first two strings,
         * so the reader must call readInt at that same position.
         */
        private int pltype;
        private String hfuserid;
        private String username;
        private String hftitle;
        private String hfvolumn;
        private String hflength;
        private String hfyy_url;
        private String hfzan;
        private String content;
        private String hfnickname;
        private String hfuserpic;

        public String getHfplid() {
            return hfplid;
        }

        public void setHfplid(String hfplid) {
            this.hfplid = hfplid;
        }

        public int getPltype() {
            return pltype;
        }

        public void setPltype(int pltype) {
            this.pltype = pltype;
        }

        public String getHfuserid() {
            return hfuserid;
        }

        public void setHfuserid(String hfuserid) {
            this.hfuserid = hfuserid;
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

        public String getHfzan() {
            return hfzan;
        }

        public void setHfzan(String hfzan) {
            this.hfzan = hfzan;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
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

        public String getHfuserpic() {
            return hfuserpic;
        }

        public void setHfuserpic(String hfuserpic) {
            this.hfuserpic = hfuserpic;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The twelve values go out in this order and the Parcel constructor reads them back in the
         * same order; changing one method without the other shifts every value after the change.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.hfplid);
            dest.writeInt(this.pltype);
            dest.writeString(this.hfuserid);
            dest.writeString(this.username);
            dest.writeString(this.hftitle);
            dest.writeString(this.hfvolumn);
            dest.writeString(this.hflength);
            dest.writeString(this.hfyy_url);
            dest.writeString(this.hfzan);
            dest.writeString(this.content);
            dest.writeString(this.hfnickname);
            dest.writeString(this.hfuserpic);
        }

        /**
         * Empty constructor for building an entry through the setters; all Strings start null and
         * pltype starts at 0.
         */
        public HfBean() {
        }

        protected HfBean(Parcel in) {
            this.hfplid = in.readString();
            this.pltype = in.readInt();
            this.hfuserid = in.readString();
            this.username = in.readString();
            this.hftitle = in.readString();
            this.hfvolumn = in.readString();
            this.hflength = in.readString();
            this.hfyy_url = in.readString();
            this.hfzan = in.readString();
            this.content = in.readString();
            this.hfnickname = in.readString();
            this.hfuserpic = in.readString();
        }

        /**
         * Used by the outer constructor's createTypedArrayList call to rebuild each entry of hf.
         */
        public static final Parcelable.Creator<HfBean> CREATOR = new Parcelable.Creator<HfBean>() {
            @Override
            public HfBean createFromParcel(Parcel source) {
                return new HfBean(source);
            }

            @Override
            public HfBean[] newArray(int size) {
                return new HfBean[size];
            }
        };

        /**
         * Prints all twelve fields; the outer toString reaches this once for each list element.
         */
        @Override
        public String toString() {
            return "HfBean{" +
                    "hfplid='" + hfplid + '\'' +
                    ", pltype=" + pltype +
                    ", hfuserid='" + hfuserid + '\'' +
                    ", username='" + username + '\'' +
                    ", hftitle='" + hftitle + '\'' +
                    ", hfvolumn='" + hfvolumn + '\'' +
                    ", hflength='" + hflength + '\'' +
                    ", hfyy_url='" + hfyy_url + '\'' +
                    ", hfzan='" + hfzan + '\'' +
                    ", content='" + content + '\'' +
                    ", hfnickname='" + hfnickname + '\'' +
                    ", hfuserpic='" + hfuserpic + '\'' +
                    '}';
        }
    }
}
