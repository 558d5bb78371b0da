package com.calvomex.topnews.model;

import java.util.List;

/**
 * The user's channels as /v3/mycatEdit takes them (sent as JSON): chosen (yes) and not (no).
 */
public class SubmitChannelModel {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ColumnBean> yes;
        private List<ColumnBean> no;

        public void setYes(List<ColumnBean> yes) {
            this.yes = yes;
        }

        public void setNo(List<ColumnBean> no) {
            this.no = no;
        }
    }
}
