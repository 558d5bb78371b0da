/*
 * Carries one voice column's row between LitePal storage and callers through plain getters and
 * setters. is_show has a getter but no setter, so code here never changes it.
 */
package com.calvomex.topnews.database;

import org.litepal.crud.DataSupport;

/**
 * LitePal model for one voice column, also read from the server's column list (model "yuyin").
 */
public class AudioColumnTable extends DataSupport {

    /**
     * catid is a plain field; LitePal keeps its own id column, so nothing here makes catid unique.
     */
    private int catid;
    private String catname;
    private String model;
    private String description;
    private String iconurl;
    //1 : 发布时可选
    private int is_show;

    public int getCatid() {
        return catid;
    }

    public void setCatid(int catid) {
        this.catid = catid;
    }

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIconurl() {
        return iconurl;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    public int getIs_show() {
        return is_show;
    }
}
