/*
 * Adds one WebShareNewItem payload, held in data, to the fields inherited from BaseModel.
 */
package com.calvomex.topnews.model;

public class ShareModel extends BaseModel {

    private WebShareNewItem data;

    public WebShareNewItem getData() {
        return data;
    }

    public void setData(WebShareNewItem data) {
        this.data = data;
    }
}
