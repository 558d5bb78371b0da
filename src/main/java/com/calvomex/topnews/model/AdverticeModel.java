/*
 * Models the ad and page configuration response: an int code and a string ispop at the top level,
 * with every setting inside the nested DataBean. The classes are plain beans with no logic, so
 * only the field names have to line up with the response keys in the sample. Under a name-based
 * JSON mapper, renaming a field changes which key fills it. Absent keys leave String fields null
 * and int fields 0, so readers must check for null rather than expect empty strings.
 */
package com.calvomex.topnews.model;

public class AdverticeModel {

    /**
     * code : 10000
     * data : {"page_ysxy":"","pop_return":"","show_splash":"1","is_income_type":"2","gywm":"","video_id":"","hyts":"","adhost":2,"adpid":"","adimage":"","adstatus":"","threesmall_id":"","onesmall_id":"","nomal_id":"","cb_pid":"","cb_splash_id":"","cb_onesmall_id":"","cb_threesmall_id":"","cb_video_id":"","gd_pid":"","gd_splash_id":"","gd_onesmall_id":"","gd_threesmall_id":"","gd_video_id":"","in_pid":"88","in_splash_id":"","in_onesmall_id":"","in_threesmall_id":"","in_video_id":"","ismsg":""}
     */

    private int code;
    /**
     * Held as a String here, while BaseModel keeps ispop as an int, so the two cannot be compared
     * without converting one of them.
     */
    private String ispop;
    /**
     * Stays null when the response has no data object, so callers need a null check before
     * reaching any configuration value.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getIspop() {
        return ispop;
    }

    public void setIspop(String ispop) {
        this.ispop = ispop;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat set of configuration values with no defaults beyond Java's own, and no getter derives
     * or checks anything. Several fields, such as istask, isapp_ad and splash_seq, have no key in
     * the sample, so they keep 0 or null unless the response adds them.
     */
    public static class DataBean {
        /**
         * Read as an int. The sample shows it as the bare number 2, unlike the quoted strings
         * around it.
         */
        private int adhost;

        /**
         * Page and display settings kept as raw strings. Sample values such as show_splash "1" or
         * is_income_type "2" must be compared as text, not as numbers.
         */
        private String page_ysxy;
        private String pop_return;
        private String show_splash;
        private String is_income_type;
        private String gywm;
        private String hyts;
        /**
         * Unprefixed group of ad ids: video_id, nomal_id, adpid, onesmall_id and threesmall_id.
         */
        private String video_id;
        private String nomal_id;
        private String adpid;
        private String onesmall_id;
        private String threesmall_id;
        /**
         * The cb_, gd_ and in_ groups repeat the same five slots (pid, splash_id, onesmall_id,
         * threesmall_id, video_id), each under its own prefix. A new slot needs its own field,
         * getter and setter in every group that should carry it.
         */
        private String cb_pid;
        private String cb_splash_id;
        private String cb_onesmall_id;
        private String cb_threesmall_id;
        private String cb_video_id;
        private String gd_pid;
        private String gd_splash_id;
        private String gd_onesmall_id;
        private String gd_threesmall_id;
        private String gd_video_id;
        /**
         * In the sample only in_pid has a value, "88", and it is still held as a string.
         */
        private String in_pid;
        private String in_splash_id;
        private String in_onesmall_id;
        private String in_threesmall_id;
        private String in_video_id;
        private String adimage;
        /**
         * These int flags read 0 when their key is absent, so a 0 cannot be told apart from a
         * missing value.
         */
        private int adstatus;
        private int ismsg;
        private int istask;

        private int isapp_ad;
        private String a;
        private String b;
        private String c;

        /**
         * Kept as a raw string; nothing in this class splits or parses it.
         */
        private String splash_seq;

        private String adv_seq;

        public int getIstask() {
            return istask;
        }

        public void setIstask(int istask) {
            this.istask = istask;
        }

        public int getIsmsg() {
            return ismsg;
        }

        public void setIsmsg(int ismsg) {
            this.ismsg = ismsg;
        }

        public String getAdimage() {
            return adimage;
        }

        public void setAdimage(String adimage) {
            this.adimage = adimage;
        }


        public int getIsapp_ad() {
            return isapp_ad;
        }

        public void setIsapp_ad(int isapp_ad) {
            this.isapp_ad = isapp_ad;
        }

        public String getA() {
            return a;
        }

        public void setA(String a) {
            this.a = a;
        }

        public String getB() {
            return b;
        }

        public void setB(String b) {
            this.b = b;
        }

        public String getC() {
            return c;
        }

        public void setC(String c) {
            this.c = c;
        }

        public int getAdstatus() {
            return adstatus;
        }

        public void setAdstatus(int adstatus) {
            this.adstatus = adstatus;
        }

        public String getPage_ysxy() {
            return page_ysxy;
        }

        public void setPage_ysxy(String page_ysxy) {
            this.page_ysxy = page_ysxy;
        }

        public String getPop_return() {
            return pop_return;
        }

        public void setPop_return(String pop_return) {
            this.pop_return = pop_return;
        }

        public String getGywm() {
            return gywm;
        }

        public void setGywm(String gywm) {
            this.gywm = gywm;
        }

        public String getHyts() {
            return hyts;
        }

        public void setHyts(String hyts) {
            this.hyts = hyts;
        }

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public String getNomal_id() {
            return nomal_id;
        }

        public void setNomal_id(String nomal_id) {
            this.nomal_id = nomal_id;
        }

        public String getOnesmall_id() {
            return onesmall_id;
        }

        public void setOnesmall_id(String onesmall_id) {
            this.onesmall_id = onesmall_id;
        }

        public String getThreesmall_id() {
            return threesmall_id;
        }

        public void setThreesmall_id(String threesmall_id) {
            this.threesmall_id = threesmall_id;
        }

        public String getShow_splash() {
            return show_splash;
        }

        public void setShow_splash(String show_splash) {
            this.show_splash = show_splash;
        }

        public String getIs_income_type() {
            return is_income_type;
        }

        public void setIs_income_type(String is_income_type) {
            this.is_income_type = is_income_type;
        }

        /**
         * Returns 0 when the response had no adhost key.
         */
        public int getAdhost() {
            return adhost;
        }

        public void setAdhost(int adhost) {
            this.adhost = adhost;
        }

        public String getAdpid() {
            return adpid;
        }

        public void setAdpid(String adpid) {
            this.adpid = adpid;
        }

        public String getCb_onesmall_id() {
            return cb_onesmall_id;
        }

        public void setCb_onesmall_id(String cb_onesmall_id) {
            this.cb_onesmall_id = cb_onesmall_id;
        }

        public String getCb_pid() {
            return cb_pid;
        }

        public void setCb_pid(String cb_pid) {
            this.cb_pid = cb_pid;
        }

        public String getCb_splash_id() {
            return cb_splash_id;
        }

        public void setCb_splash_id(String cb_splash_id) {
            this.cb_splash_id = cb_splash_id;
        }

        public String getCb_threesmall_id() {
            return cb_threesmall_id;
        }

        public void setCb_threesmall_id(String cb_threesmall_id) {
            this.cb_threesmall_id = cb_threesmall_id;
        }

        public String getCb_video_id() {
            return cb_video_id;
        }

        public void setCb_video_id(String cb_video_id) {
            this.cb_video_id = cb_video_id;
        }

        public String getGd_onesmall_id() {
            return gd_onesmall_id;
        }

        public void setGd_onesmall_id(String gd_onesmall_id) {
            this.gd_onesmall_id = gd_onesmall_id;
        }

        public String getGd_pid() {
            return gd_pid;
        }

        public void setGd_pid(String gd_pid) {
            this.gd_pid = gd_pid;
        }

        public String getGd_splash_id() {
            return gd_splash_id;
        }

        public void setGd_splash_id(String gd_splash_id) {
            this.gd_splash_id = gd_splash_id;
        }

        public String getGd_threesmall_id() {
            return gd_threesmall_id;
        }

        public void setGd_threesmall_id(String gd_threesmall_id) {
            this.gd_threesmall_id = gd_threesmall_id;
        }

        public String getGd_video_id() {
            return gd_video_id;
        }

        public void setGd_video_id(String gd_video_id) {
            this.gd_video_id = gd_video_id;
        }

        public String getSplash_seq() {
            return splash_seq;
        }

        public void setSplash_seq(String splash_seq) {
            this.splash_seq = splash_seq;
        }

        public String getIn_pid() {
            return in_pid;
        }

        public void setIn_pid(String in_pid) {
            this.in_pid = in_pid;
        }

        public String getIn_video_id() {
            return in_video_id;
        }

        public void setIn_video_id(String in_video_id) {
            this.in_video_id = in_video_id;
        }

        public String getIn_onesmall_id() {
            return in_onesmall_id;
        }

        public void setIn_onesmall_id(String in_onesmall_id) {
            this.in_onesmall_id = in_onesmall_id;
        }

        public String getIn_threesmall_id() {
            return in_threesmall_id;
        }

        public void setIn_threesmall_id(String in_threesmall_id) {
            this.in_threesmall_id = in_threesmall_id;
        }

        public String getIn_splash_id() {
            return in_splash_id;
        }

        public void setIn_splash_id(String in_splash_id) {
            this.in_splash_id = in_splash_id;
        }
    }
}
