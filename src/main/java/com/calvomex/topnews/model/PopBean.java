/*
 * Holds the fields of one pop entry, set and read through plain getters and setters with no
 * checks. Most values, including ids and URLs, are strings; is_login is the only int.
 */
package com.calvomex.topnews.model;

public class PopBean {
    private String pop_id;
    private String open_type;
    private String pop_url;
    private String pop_icon;
    private String pop_link;
    /**
     * is_login is an int while is_after_show is a string, so the two flags are compared
     * differently: the first numerically, the second as text.
     */
    private int is_login;
    /**
     * Stored as given; no URL parsing or validation happens in this class.
     */
    private String return_url;
    private String is_after_show;

    public String getPop_id() {
        return pop_id;
    }

    public void setPop_id(String pop_id) {
        this.pop_id = pop_id;
    }

    public String getOpen_type() {
        return open_type;
    }

    public void setOpen_type(String open_type) {
        this.open_type = open_type;
    }

    public String getPop_url() {
        return pop_url;
    }

    public void setPop_url(String pop_url) {
        this.pop_url = pop_url;
    }

    public String getPop_icon() {
        return pop_icon;
    }

    public void setPop_icon(String pop_icon) {
        this.pop_icon = pop_icon;
    }

    public String getPop_link() {
        return pop_link;
    }

    public void setPop_link(String pop_link) {
        this.pop_link = pop_link;
    }

    public int getIs_login() {
        return is_login;
    }

    public void setIs_login(int is_login) {
        this.is_login = is_login;
    }

    public String getReturn_url() {
        return return_url;
    }

    public void setReturn_url(String return_url) {
        this.return_url = return_url;
    }

    public String getIs_after_show() {
        return is_after_show;
    }

    public void setIs_after_show(String is_after_show) {
        this.is_after_show = is_after_show;
    }
}
