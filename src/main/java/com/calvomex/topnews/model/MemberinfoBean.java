/*
 * Holds one member record as twenty-six String fields, each with a getter and setter, plus a
 * toString that prints all of them. Every value is a String, so a caller that needs a number or
 * boolean must parse it and handle null, which each field holds until its setter runs. No setter
 * validates, trims or converts its input, and an empty string is stored as given, distinct from
 * null. Accessors appear in a different order from the field declarations, with the icon_url and
 * money_url pair first and isbindphone last, so edits should match members by name, not by
 * position.
 */
package com.calvomex.topnews.model;

public class MemberinfoBean {

    /**
     * There is no explicit constructor, so a new bean starts with every one of these fields null.
     */
    private String mid;
    private String name;
    private String nickname;
    private String old;
    private String userpic;
    private String isbind;
    private String sonnum;
    private String fen;
    private String fenold;
    private String history_fen;
    private String money;
    private String history_money;
    private String reg_time;
    private String bindkey;
    private String issign;
    private String ismsg;
    private String isnotice;
    private String isbox;
    /**
     * Declared here between isbox and curtime, but its accessors sit after those for sign, and
     * toString prints it last.
     */
    private String isbindphone;
    private String curtime;
    private String gift;
    private String tohz8;
    private String boxback;
    private String sign;
    /**
     * Declared last, yet their accessors come first in the class.
     */
    private String icon_url;
    private String money_url;

    /**
     * The underscore is kept in the accessor name, giving getIcon_url rather than getIconUrl, so
     * bean introspection reports properties named icon_url and money_url.
     */
    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getMoney_url() {
        return money_url;
    }

    public void setMoney_url(String money_url) {
        this.money_url = money_url;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOld() {
        return old;
    }

    public void setOld(String old) {
        this.old = old;
    }

    public String getUserpic() {
        return userpic;
    }

    public void setUserpic(String userpic) {
        this.userpic = userpic;
    }

    public String getIsbind() {
        return isbind;
    }

    public void setIsbind(String isbind) {
        this.isbind = isbind;
    }

    public String getSonnum() {
        return sonnum;
    }

    public void setSonnum(String sonnum) {
        this.sonnum = sonnum;
    }

    public String getFen() {
        return fen;
    }

    public void setFen(String fen) {
        this.fen = fen;
    }

    public String getFenold() {
        return fenold;
    }

    public void setFenold(String fenold) {
        this.fenold = fenold;
    }

    public String getHistory_fen() {
        return history_fen;
    }

    public void setHistory_fen(String history_fen) {
        this.history_fen = history_fen;
    }

    /**
     * Stored as text with no numeric type or rounding, so any arithmetic must happen in the caller
     * after parsing.
     */
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getHistory_money() {
        return history_money;
    }

    public void setHistory_money(String history_money) {
        this.history_money = history_money;
    }

    public String getReg_time() {
        return reg_time;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }

    public String getBindkey() {
        return bindkey;
    }

    public void setBindkey(String bindkey) {
        this.bindkey = bindkey;
    }

    /**
     * Like the other is-prefixed fields this is a String, not a boolean, so any truth test depends
     * on comparing text.
     */
    public String getIssign() {
        return issign;
    }

    public void setIssign(String issign) {
        this.issign = issign;
    }

    public String getIsmsg() {
        return ismsg;
    }

    public void setIsmsg(String ismsg) {
        this.ismsg = ismsg;
    }

    public String getIsnotice() {
        return isnotice;
    }

    public void setIsnotice(String isnotice) {
        this.isnotice = isnotice;
    }

    public String getIsbox() {
        return isbox;
    }

    public void setIsbox(String isbox) {
        this.isbox = isbox;
    }

    public String getCurtime() {
        return curtime;
    }

    public void setCurtime(String curtime) {
        this.curtime = curtime;
    }

    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public String getTohz8() {
        return tohz8;
    }

    public void setTohz8(String tohz8) {
        this.tohz8 = tohz8;
    }

    public String getBoxback() {
        return boxback;
    }

    public void setBoxback(String boxback) {
        this.boxback = boxback;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getIsbindphone() {
        return isbindphone;
    }

    public void setIsbindphone(String isbindphone) {
        this.isbindphone = isbindphone;
    }

    /**
     * Prints all twenty-six fields in declaration order, except that isbindphone moves to the end.
     * A null field prints as 'null' in quotes, so it cannot be told apart from the literal string
     * null.
     */
    @Override
    public String toString() {
        return "MemberinfoBean{" +
                "mid='" + mid + '\'' +
                ", name='" + name + '\'' +
                ", nickname='" + nickname + '\'' +
                ", old='" + old + '\'' +
                ", userpic='" + userpic + '\'' +
                ", isbind='" + isbind + '\'' +
                ", sonnum='" + sonnum + '\'' +
                ", fen='" + fen + '\'' +
                ", fenold='" + fenold + '\'' +
                ", history_fen='" + history_fen + '\'' +
                ", money='" + money + '\'' +
                ", history_money='" + history_money + '\'' +
                ", reg_time='" + reg_time + '\'' +
                ", bindkey='" + bindkey + '\'' +
                ", issign='" + issign + '\'' +
                ", ismsg='" + ismsg + '\'' +
                ", isnotice='" + isnotice + '\'' +
                ", isbox='" + isbox + '\'' +
                ", curtime='" + curtime + '\'' +
                ", gift='" + gift + '\'' +
                ", tohz8='" + tohz8 + '\'' +
                ", boxback='" + boxback + '\'' +
                ", sign='" + sign + '\'' +
                ", icon_url='" + icon_url + '\'' +
                ", money_url='" + money_url + '\'' +
                ", isbindphone='" + isbindphone + '\'' +
                '}';
    }
}
