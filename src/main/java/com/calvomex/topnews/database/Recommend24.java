/*
 * A LitePal record that pairs an article id with a read time, both stored as strings; extending
 * DataSupport lets LitePal save and query it.
 */
package com.calvomex.topnews.database;

import org.litepal.crud.DataSupport;

public class Recommend24 extends DataSupport {

    private String artid;
    private String readTime;

    public String getArtid() {
        return artid;
    }

    public void setArtid(String artid) {
        this.artid = artid;
    }

    public String getReadTime() {
        return readTime;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }
}
