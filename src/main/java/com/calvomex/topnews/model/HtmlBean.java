package com.calvomex.topnews.model;

/**
 * What a request's token carries (UserConfig.BuidParam encrypts its JSON); unset fields are left
 * out of the JSON.
 */
public class HtmlBean {

    private String mid;
    private String artid;
    private String count_type;

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setArtid(String artid) {
        this.artid = artid;
    }

    public void setCount_type(String count_type) {
        this.count_type = count_type;
    }
}
