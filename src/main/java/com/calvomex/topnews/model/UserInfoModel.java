/*
 * Wraps the "mine" page answer in one DataBean that inherits the member fields from MemberinfoBean
 * and adds three strings, the menu rows and the ad entries.
 */
package com.calvomex.topnews.model;

import java.util.List;

/**
 * Answer of /v3/memberinfo: the member with the "mine" page's menu rows and ads.
 */
public class UserInfoModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Extending MemberinfoBean lets the same object be passed wherever a member is expected, with
     * the extra page data on top.
     */
    public static class DataBean extends MemberinfoBean {
        //"1" : 审核中, 不显示金币
        private String ischeck;
        //消息页地址
        private String mymsg;
        //"0" : 没有未完成的任务
        private String istask;
        private List<MenuBean> menu;
        private List<AdBean> ad;

        /**
         * ischeck and istask are strings, so checks compare text such as "1", not numbers.
         */
        public String getIscheck() {
            return ischeck;
        }

        public String getMymsg() {
            return mymsg;
        }

        public String getIstask() {
            return istask;
        }

        public List<MenuBean> getMenu() {
            return menu;
        }

        public List<AdBean> getAd() {
            return ad;
        }

        /**
         * One row of the menu list; every attribute, including desc_color, arrives as a string the
         * caller must interpret.
         */
        public static class MenuBean {
            private String icon;
            private String name;
            private String desc;
            private String desc_color;
            private String key;
            private String url;

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public String getDesc() {
                return desc;
            }

            public String getDesc_color() {
                return desc_color;
            }

            public String getKey() {
                return key;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * One ad entry: type, url and img, each a string with only a getter.
         */
        public static class AdBean {
            private String type;
            private String url;
            private String img;

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
