/*
 * Plain holder for five String values (articleid, pushtype, pushplatform, model and titleurl) with
 * setters, getters and a toString that prints all five; nothing is parsed or checked.
 */
package com.calvomex.topnews.model;

public class JpushModel {

    private String articleid;
    private String pushtype;
    private String pushplatform;
    private String model;
    private String titleurl;

    public String getArticleid() {
        return articleid;
    }

    public void setArticleid(String articleid) {
        this.articleid = articleid;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPushtype() {
        return pushtype;
    }

    public void setPushtype(String pushtype) {
        this.pushtype = pushtype;
    }

    /**
     * This accessor pair is spelled getPushPlatform and setPushPlatform while the field is
     * pushplatform, so a tool that derives property names from accessors sees pushPlatform rather
     * than the field's name.
     */
    public String getPushPlatform() {
        return pushplatform;
    }

    public void setPushPlatform(String pushPlatform) {
        this.pushplatform = pushPlatform;
    }

    public String getTitleurl() {
        return titleurl;
    }

    public void setTitleurl(String titleurl) {
        this.titleurl = titleurl;
    }

    @Override
    public String toString() {
        return "JpushModel{" +
                "articleid='" + articleid + '\'' +
                ", pushtype='" + pushtype + '\'' +
                ", pushplatform='" + pushplatform + '\'' +
                ", model='" + model + '\'' +
                ", titleurl='" + titleurl + '\'' +
                '}';
    }
}
