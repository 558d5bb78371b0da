package com.calvomex.topnews.model;

import com.calvomex.topnews.utils.UserConfig;

/**
 * What a request's token carries (UserConfig.BuidParam encrypts its JSON); mid is the logged-in
 * user's unless set, and unset fields are left out of the JSON.
 */
public class HtmlBean {

    private String mid = UserConfig.getConfig().getUserInfo().getMid();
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
