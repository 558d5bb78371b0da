package com.calvomex.topnews.model;

/**
 * Answer of /v3/appStats: the coins an app download, install or use earned.
 */
public class AppListUploadResponseBean extends BaseModel {

    private String fen;

    public String getFen() {
        return fen;
    }
}
