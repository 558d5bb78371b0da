/*
 * Extends BaseModel with one list of NewsColumnTable1 rows, held by reference and left null until
 * setData is called.
 */
package com.calvomex.topnews.model;

import com.calvomex.topnews.database.NewsColumnTable1;

import java.util.List;

public class ColumnModel    extends BaseModel{
    private List<NewsColumnTable1> data;

    public List<NewsColumnTable1> getData() {
        return data;
    }

    public void setData(List<NewsColumnTable1> data) {
        this.data = data;
    }
}
