/*
 * Holds a two-level list: each DataBean is a named group, and its list holds ListBean entries,
 * each a content and intro pair.
 */
package com.calvomex.topnews.model;

import java.util.List;

/**
 * Answer of /v3/feedbackList: groups of questions, each with its answers.
 */
public class CallBackModel extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        /**
         * Returns the field itself, so a group whose list was never set gives null rather than an
         * empty list; callers iterating it must check.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String content;
            private String intro;

            public String getContent() {
                return content;
            }

            public String getIntro() {
                return intro;
            }
        }
    }
}
