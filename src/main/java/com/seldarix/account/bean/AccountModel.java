package com.seldarix.account.bean;

/**
 * One bill of the account book: an expense or an income of a classify, on a day, with a remark.
 */
public class AccountModel {
    public static final int TYPE_EXPEND = 0;
    public static final int TYPE_INCOME = 1;

    private Long id;
    private int type;
    private String classify;
    private double count;
    /** When the bill was made, in milliseconds. */
    private long date;
    private String remark;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
