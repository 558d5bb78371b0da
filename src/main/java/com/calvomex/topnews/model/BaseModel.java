/*
 * Holds the fields shared by the app's JSON responses: ispop, code, msg, a newsendtime text and
 * two reward values. Response classes such as AudioModel, ChannelModel and
 * CollectAndCommentNumModel extend it and add their own data. It does no parsing or checking;
 * unset ints read 0 and unset strings read null.
 */
package com.calvomex.topnews.model;

public class BaseModel {


    /**
     * ispop : 0
     * code : 10000
     * msg : 成功
     * newsendtime : 2017-08-31 11:00:00
     * rewardtype = 60               阅读时长奖励 单位秒
     * rewardnum : 100               关注公众号奖励
     */

    private int ispop;
    private int code;
    private String msg;
    /**
     * Kept as the raw text from the response; nothing here parses it into a date.
     */
    private String newsendtime;
    private int rewardtype;
    /**
     * A string, unlike rewardtype, so callers must parse it before using it as a number.
     */
    private String rewardnum;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getNewsendtime() {
        return newsendtime;
    }

    public void setNewsendtime(String newsendtime) {
        this.newsendtime = newsendtime;
    }

    public int getRewardtype() {
        return rewardtype;
    }

    public void setRewardtype(int rewardtype) {
        this.rewardtype = rewardtype;
    }

    public String getRewardnum() {
        return rewardnum;
    }

    public void setRewardnum(String rewardnum) {
        this.rewardnum = rewardnum;
    }

    /**
     * Prints only the six fields declared here, which is all a subclass gets unless it overrides
     * this method.
     */
    @Override
    public String toString() {
        return "BaseModel{" +
                "ispop=" + ispop +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                ", newsendtime='" + newsendtime + '\'' +
                ", rewardtype=" + rewardtype +
                ", rewardnum=" + rewardnum +
                '}';
    }
}
