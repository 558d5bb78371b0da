/*
 * Carries three strings, artid, incomeType and responseCode, for one report. The only constructor
 * takes all three, so each instance starts with them supplied, while the setters let each be
 * replaced later.
 */
package com.calvomex.topnews.model;

public class ReportBean {

    private String artid;
    private String incomeType;
    private String responseCode;

    public ReportBean(String artid, String incomeType, String responseCode) {
        this.artid = artid;
        this.incomeType = incomeType;
        this.responseCode = responseCode;
    }

    public String getArtid() {
        return artid;
    }

    public void setArtid(String artid) {
        this.artid = artid;
    }

    public String getIncomeType() {
        return incomeType;
    }

    public void setIncomeType(String incomeType) {
        this.incomeType = incomeType;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }
}
