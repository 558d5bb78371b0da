package com.seldarix.account.bean;

/**
 * A bank card in the card tab: a deposit card, or a credit card with its limit, repayment day and
 * statement day.
 */
public class CardModel {
    public static final int TYPE_DEPOSIT = 0;
    public static final int TYPE_CREDIT = 1;

    private Long id;
    private String bank;
    private int type;
    private String phone;
    private double limit;
    private int refundDay;
    private int chargeOffDay;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public double getLimit() {
        return limit;
    }

    public void setLimit(double limit) {
        this.limit = limit;
    }

    public int getRefundDay() {
        return refundDay;
    }

    public void setRefundDay(int refundDay) {
        this.refundDay = refundDay;
    }

    public int getChargeOffDay() {
        return chargeOffDay;
    }

    public void setChargeOffDay(int chargeOffDay) {
        this.chargeOffDay = chargeOffDay;
    }
}
