package com.calvomex.topnews.model;

/**
 * What a share sends: title, intro, link and icon of an article or voice post. from picks the
 * screen that handles the share (0 the main screen, 1 my voice posts), type what is shared (1 a voice
 * post).
 */
public class ShareNewItem {

    private int from;
    private int type;
    private String title;
    private String intro;
    private String shareurl;
    private String icon;
    private String artid;
    private String model;

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setArtid(String artid) {
        this.artid = artid;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
