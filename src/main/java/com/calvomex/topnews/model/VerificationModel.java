package com.calvomex.topnews.model;

/**
 * Answer of /v3/sendmsg: the SMS code that was sent.
 */
public class VerificationModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String code;

        public String getCode() {
            return code;
        }
    }
}
