/*
 * Holds one audio post from a list response. It carries ids and category, the author's nickname
 * and picture, a nested AudioContentBean with the audio data, counters, share data and timing. It
 * also holds client-side state that the response sample does not include: a color, a status
 * listener and an origin marker. Counters such as sharenum and playnum are strings while is_ding,
 * type and tipdetial are ints, so code that changes a count must parse it first.
 */
package com.calvomex.topnews.model;

import com.calvomex.topnews.manage.AudioPlayerManage;

import java.util.List;

public class AudioBean {

    /**
     * catname : yyhot
     * yyid : 11
     * city :
     * sharenum : 16
     * dingnum : 0
     * is_ding : 0
     * playnum : 0
     * replynum : 0
     * type : 2
     * tipdetial : 0
     * sendTime : 0
     */

    private String catname;
    private String yyid;
    private String model;
    private String nickname;
    private String pic;
    private String adv_seq;
    /**
     * Image list; it is null when absent and is left out of toString.
     */
    private List<String> images;
    /**
     * Nested content with the title, length and volume data; AudioContentBean turns its volume
     * string into a list of integers.
     */
    private AudioContentBean yycontent;
    private String city;
    /**
     * sharenum, dingnum, playnum and replynum are kept as strings, though the sample shows them as
     * numbers. Arithmetic on them needs Integer.parseInt with its own handling of bad text.
     */
    private String sharenum;
    private String dingnum;
    /**
     * Int flag, 0 in the sample; a missing key also gives 0.
     */
    private int is_ding;
    private String playnum;
    private String replynum;
    /**
     * Publish time kept as text and not parsed here.
     */
    private String pbtime;
    private String des;
    private String sharepic;
    private String shareurl;
    private int type;
    private int tipdetial;
    private int sendTime;
    /**
     * color : -1
     */
    private int color = -1;

    private AudioPlayerManage.StatusListener listener;
    /**
     * 1   列表   2详情
     */
    private int from = 0;


    /**
     * color starts at -1 rather than 0, so a bean that was never given a color can be told apart
     * from one set to 0.
     */
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public String getSharenum() {
        return sharenum;
    }

    public void setSharenum(String sharenum) {
        this.sharenum = sharenum;
    }

    public String getPlaynum() {
        return playnum;
    }

    public void setPlaynum(String playnum) {
        this.playnum = playnum;
    }

    public String getPbtime() {
        return pbtime;
    }

    public void setPbtime(String pbtime) {
        this.pbtime = pbtime;
    }

    public String getSharepic() {
        return sharepic;
    }

    public void setSharepic(String sharepic) {
        this.sharepic = sharepic;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public AudioContentBean getYycontent() {
        return yycontent;
    }

    public void setYycontent(AudioContentBean yycontent) {
        this.yycontent = yycontent;
    }

    public String getYyid() {
        return yyid;
    }

    public void setYyid(String yyid) {
        this.yyid = yyid;
    }

    public int getTipdetial() {
        return tipdetial;
    }

    public void setTipdetial(int tipdetial) {
        this.tipdetial = tipdetial;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSendTime() {
        return sendTime;
    }

    public void setSendTime(int sendTime) {
        this.sendTime = sendTime;
    }

    /**
     * The bean only stores this AudioPlayerManage.StatusListener; toString prints it through the
     * listener's own toString.
     */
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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getReplynum() {
        return replynum;
    }

    public void setReplynum(String replynum) {
        this.replynum = replynum;
    }

    /**
     * from defaults to 0, which matches neither documented value, so an unset origin reads as
     * neither list nor detail.
     */
    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getAdv_seq() {
        return adv_seq;
    }

    public void setAdv_seq(String adv_seq) {
        this.adv_seq = adv_seq;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    @Override
    public String toString() {
        // Leaves out images and from; yycontent prints through AudioContentBean.toString.
        return "AudioBean{" +
                "catname='" + catname + '\'' +
                ", yyid='" + yyid + '\'' +
                ", model='" + model + '\'' +
                ", nickname='" + nickname + '\'' +
                ", pic='" + pic + '\'' +
                ", yycontent=" + yycontent +
                ", city='" + city + '\'' +
                ", sharenum='" + sharenum + '\'' +
                ", dingnum='" + dingnum + '\'' +
                ", is_ding=" + is_ding +
                ", playnum='" + playnum + '\'' +
                ", replynum='" + replynum + '\'' +
                ", pbtime='" + pbtime + '\'' +
                ", des='" + des + '\'' +
                ", sharepic='" + sharepic + '\'' +
                ", shareurl='" + shareurl + '\'' +
                ", type=" + type +
                ", tipdetial=" + tipdetial +
                ", sendTime=" + sendTime +
                ", color=" + color +
                ", adv_seq=" + adv_seq +
                ", listener=" + listener +
                '}';
    }
}
