/*
 * Plain mutable holder pairing an int catid with two String values, catname and model; it has no
 * logic, and an unset catid reads as 0.
 */
package com.calvomex.topnews.model;

public class ColumnBean {

    private int catid;
    private String catname;
    private String model;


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

    public int getCatid() {
        return catid;
    }

    public void setCatid(int catid) {
        this.catid = catid;
    }
}
