package com.calvomex.topnews.model;

/**
 * Answer of /v3/getpop: the pop-up to show, if any.
 */
public class ServiceModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private PopBean pop;

        public PopBean getPop() {
            return pop;
        }
    }
}
