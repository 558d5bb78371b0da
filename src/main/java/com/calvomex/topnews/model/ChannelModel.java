/*
 * Extends BaseModel with a data object that holds two lists of NewsColumnTable1 rows, named no and
 * yes.
 */
package com.calvomex.topnews.model;

import com.calvomex.topnews.database.NewsColumnTable1;

import java.util.List;

public class ChannelModel extends BaseModel {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Either list stays null when its key is missing from the response, so callers must check it
     * before iterating.
     */
    public static class DataBean {
        private List<NewsColumnTable1> no;
        private List<NewsColumnTable1> yes;

        public List<NewsColumnTable1> getNo() {
            return no;
        }

        public void setNo(List<NewsColumnTable1> no) {
            this.no = no;
        }

        public List<NewsColumnTable1> getYes() {
            return yes;
        }

        public void setYes(List<NewsColumnTable1> yes) {
            this.yes = yes;
        }
    }
}
