/*
 * Adds a list of AudioColumnTable rows to the common BaseModel response fields, with no logic
 * beyond its accessors.
 */
package com.calvomex.topnews.model;

import com.calvomex.topnews.database.AudioColumnTable;

import java.util.List;

public class AudioColumnModel extends BaseModel {

    private List<AudioColumnTable> data;

    public List<AudioColumnTable> getData() {
        return data;
    }

    public void setData(List<AudioColumnTable> data) {
        this.data = data;
    }
}
