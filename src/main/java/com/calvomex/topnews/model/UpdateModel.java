package com.calvomex.topnews.model;

/**
 * Answer of the update check: the newest version's code and notes, whether it is forced and its APK.
 */
public class UpdateModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        //最新版本号
        private String versioncode;
        //更新说明
        private String intro;
        //1 : 强制更新
        private String isfo;
        //安装包地址
        private String url;

        public String getVersioncode() {
            return versioncode;
        }

        public String getIntro() {
            return intro;
        }

        public String getIsfo() {
            return isfo;
        }

        public String getUrl() {
            return url;
        }
    }
}
