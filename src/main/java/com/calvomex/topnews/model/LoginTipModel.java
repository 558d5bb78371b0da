package com.calvomex.topnews.model;

/**
 * Answer of the WeChat registration calls: the member id and the sign that /v3/memberinfo takes.
 */
public class LoginTipModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String mid;
        private String sign;

        public String getMid() {
            return mid;
        }

        public String getSign() {
            return sign;
        }
    }
}
