/*
 * Holds one voice comment: ids and text as strings, counts and lengths as ints, the audio URL, a
 * plvolumn string and a list of VoiceHFBean entries in hf. getVolumnlist derives an integer list
 * from plvolumn on its first successful call and caches it in volumnlist, so the two fields share
 * state. Once the list is cached, later setPlvolumn calls do not reparse it unless
 * setVolumnlist(null) clears the cache first. Parcelable support goes through the static CREATOR,
 * which builds instances with the Parcel constructor.
 */
package com.calvomex.topnews.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class VoiceCommentBean implements Parcelable {
    private int plid;
    private String pubid;
    private String yyid;
    private String userid;
    private String nickname;
    private String content;
    private String pbtime;
    private int pldingnum;
    private int hfnum;
    private String plyy_url;
    private String plvolumn;
    private int pllenth;
    private String title;
    private int is_ding;
    private String userpic;
    /**
     * Cache for the parsed form of plvolumn; null means not yet parsed, parsing failed, or
     * plvolumn was empty.
     */
    private ArrayList<Integer> volumnlist;
    private List<VoiceHFBean> hf;
    /**
     * Starts at -1 instead of the int default 0, so getColor returns -1 until setColor runs.
     */
    private int color = -1;
    private int pltype;
    private String hfNickName;
    private String hfplid2;


    public int getPlid() {
        return plid;
    }

    public void setPlid(int plid) {
        this.plid = plid;
    }

    public String getPubid() {
        return pubid;
    }

    public void setPubid(String pubid) {
        this.pubid = pubid;
    }

    public String getYyid() {
        return yyid;
    }

    public void setYyid(String yyid) {
        this.yyid = yyid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPbtime() {
        return pbtime;
    }

    public void setPbtime(String pbtime) {
        this.pbtime = pbtime;
    }

    public int getPldingnum() {
        return pldingnum;
    }

    public void setPldingnum(int pldingnum) {
        this.pldingnum = pldingnum;
    }

    public int getHfnum() {
        return hfnum;
    }

    public void setHfnum(int hfnum) {
        this.hfnum = hfnum;
    }

    public String getPlyy_url() {
        return plyy_url;
    }

    public void setPlyy_url(String plyy_url) {
        this.plyy_url = plyy_url;
    }

    public String getPlvolumn() {
        return plvolumn;
    }

    public void setPlvolumn(String plvolumn) {
        this.plvolumn = plvolumn;
    }

    public int getPllenth() {
        return pllenth;
    }

    public void setPllenth(int pllenth) {
        this.pllenth = pllenth;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIs_ding() {
        return is_ding;
    }

    public void setIs_ding(int is_ding) {
        this.is_ding = is_ding;
    }

    public String getUserpic() {
        return userpic;
    }

    public void setUserpic(String userpic) {
        this.userpic = userpic;
    }

    public int getPltype() {
        return pltype;
    }

    public void setPltype(int pltype) {
        this.pltype = pltype;
    }

    public String getHfNickName() {
        return hfNickName;
    }

    public void setHfNickName(String hfNickName) {
        this.hfNickName = hfNickName;
    }

    public String getHfplid2() {
        return hfplid2;
    }

    public void setHfplid2(String hfplid2) {
        this.hfplid2 = hfplid2;
    }

    public List<VoiceHFBean> getHf() {
        return hf;
    }

    public void setHf(List<VoiceHFBean> hf) {
        this.hf = hf;
    }

    /**
     * Parses lazily and returns the cached list on later calls; if volumnlist was set directly,
     * plvolumn is ignored.
     */
    public ArrayList<Integer> getVolumnlist() {
        if (this.volumnlist == null) {
            try {
                // A null or empty plvolumn leaves volumnlist null, so this method returns null and
                // will check again on the next call.
                if (!TextUtils.isEmpty(this.plvolumn)) {
                    ArrayList<Integer> tmplst = new ArrayList<Integer>();
                    // Strips brackets and spaces, then splits on commas: "[3, 10,7]" becomes
                    // "3,10,7" and then the list [3, 10, 7].
                    String[] volumns = this.plvolumn.replace("[","").replace("]","").replace(" ","").split(",");
                    for (int i = 0; i < volumns.length; i++) {
                        // Any non-numeric piece throws NumberFormatException, which is caught
                        // below; "[]" strips to "", which splits into one empty piece and also
                        // throws.
                        tmplst.add(Integer.parseInt(volumns[i]));
                    }
                    // Assigned only after every piece has parsed, so a failure midway never leaves
                    // a partial list cached.
                    this.volumnlist = tmplst;
                }
            } catch (Exception e) {
            }
        }
        return this.volumnlist;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setVolumnlist(ArrayList<Integer> volumnlist) {
        this.volumnlist = volumnlist;
    }

    public static Creator<VoiceCommentBean> getCREATOR() {
        return CREATOR;
    }


    /**
     * Android's Parcelable contract needs this public static CREATOR; createFromParcel delegates
     * to the Parcel constructor and newArray returns an array of nulls of the given size.
     */
    public static final Creator<VoiceCommentBean> CREATOR = new Creator<VoiceCommentBean>() {
        @Override
        public VoiceCommentBean createFromParcel(Parcel source) {
            return new VoiceCommentBean(source);
        }

        @Override
        public VoiceCommentBean[] newArray(int size) {
            return new VoiceCommentBean[size];
        }
    };


    /**
     * As the only declared constructor it removes the implicit no-argument one, so direct
     * construction needs a Parcel.
     */
    public VoiceCommentBean(Parcel source) {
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
        // volumnlist prints as whatever is cached, so it shows null until getVolumnlist has parsed
        // plvolumn once.
        return "VoiceCommentBean{" +
                "plid=" + plid +
                ", pubid='" + pubid + '\'' +
                ", yyid='" + yyid + '\'' +
                ", userid='" + userid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", content='" + content + '\'' +
                ", pbtime='" + pbtime + '\'' +
                ", pldingnum=" + pldingnum +
                ", hfnum=" + hfnum +
                ", plyy_url='" + plyy_url + '\'' +
                ", plvolumn='" + plvolumn + '\'' +
                ", pllenth=" + pllenth +
                ", title='" + title + '\'' +
                ", is_ding=" + is_ding +
                ", userpic='" + userpic + '\'' +
                ", volumnlist=" + volumnlist +
                ", hf=" + hf +
                ", color=" + color +
                ", pltype=" + pltype +
                ", hfNickName='" + hfNickName + '\'' +
                ", hfplid2='" + hfplid2 + '\'' +
                '}';
    }
}
