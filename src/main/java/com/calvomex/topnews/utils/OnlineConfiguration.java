/*
 * Holds one process-wide instance, made lazily by getInstance. Most fields live only in memory:
 * setters fill them after the start config arrives, and they read null (or 0 or false) again after
 * a process restart. The channel choice, push id and 24-hour end time are instead written through
 * SPUtil under fixed keys and read back on each call. read and keep need MaiYaAppliaction's
 * context: without it, reads give "" and writes are dropped.
 */
package com.calvomex.topnews.utils;

import android.content.Context;
import android.text.TextUtils;

import com.calvomex.topnews.MaiYaAppliaction;
import com.calvomex.topnews.model.PopBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线配置: what the start config (/v3/appStart) hands out each launch (page URLs, ad ids,
 * flags), the pop-ups waiting to be shown and a few values kept across launches (the chosen
 * channels, the last push id and when the 24-hour list ends).
 */
public class OnlineConfiguration {

    /**
     * getInstance is synchronized, so two first calls on different threads still share one
     * instance. The getters and setters take no lock.
     */
    private static OnlineConfiguration mInstance;

    //隐私协议, 关于我们, 举报 and pop-up report pages
    private String page_ysxy;
    private String gywm;
    private String hyts;
    private String pop_return;
    private String is_income_type;
    private String maiya_luncher_image;
    //-1 : 未检查, 0 : 已是最新版本, 1 : 有新版本
    private int needUpdate = -1;
    private boolean mainActivityisexisted;
    /**
     * The list is final and is cleared in place, never replaced, so a reference from
     * getmPopBeanList sees later adds and clears.
     */
    private final List<PopBean> mPopBeanList = new ArrayList<>();

    //广告
    private int adhost;
    /**
     * The ad ids come in sets with the same slots (onesmall, threesmall, video, splash) under the
     * cb_, gd_ and in_ prefixes; the gd_ and in_ sets also have a pid. All of them stay null, and
     * adhost stays 0, until the start config sets them.
     */
    private String adpid;
    private String videoId;
    private String nomalId;
    private String onesomallId;
    private String threesomallId;
    private String cb_onesmall_id;
    private String cb_threesmall_id;
    private String cb_video_id;
    private String cb_splash_id;
    private String gd_onesmall_id;
    private String gd_threesmall_id;
    private String gd_video_id;
    private String gd_splash_id;
    private String gd_pid;
    private String in_onesmall_id;
    private String in_threesmall_id;
    private String in_video_id;
    private String in_splash_id;
    private String in_pid;

    private OnlineConfiguration() {
    }

    public static synchronized OnlineConfiguration getInstance() {
        if (mInstance == null) {
            mInstance = new OnlineConfiguration();
        }
        return mInstance;
    }

    /**
     * Gives "" both when nothing is stored and when there is no context, so callers cannot tell
     * the two apart.
     */
    private static String read(String key) {
        Context context = MaiYaAppliaction.getContext();
        return context == null ? "" : SPUtil.getString(context, key, "");
    }

    private static void keep(String key, String value) {
        Context context = MaiYaAppliaction.getContext();
        // A null value is stored as "", so the matching read never returns null.
        if (context != null) SPUtil.put(context, key, value == null ? "" : value);
    }

    /** The chosen channels' catids, comma separated ("" before any choice). */
    public String getPreference() {
        // For example, the catids ["3", "7"] come back as "3,7". Splitting on commas gives the
        // list again.
        return read("maiya_preference");
    }

    public void setPreference(List<String> catids) {
        // An empty list stores "", the same value that read returns before any choice.
        keep("maiya_preference", TextUtils.join(",", catids));
    }

    public String getPushId() {
        return read("maiya_pushid");
    }

    public void setPushId(String pushId) {
        // A null pushId is kept as "", the same value as never set.
        keep("maiya_pushid", pushId);
    }

    public String get_24newsendtime() {
        // Returned exactly as stored; this class does no parsing or time comparison on it.
        return read("maiya_24newsendtime");
    }

    public void set_24newsendtime(String newsendtime) {
        keep("maiya_24newsendtime", newsendtime);
    }

    /** The pop-ups waiting for a screen; callers take from this list itself. */
    public List<PopBean> getmPopBeanList() {
        return mPopBeanList;
    }

    public void setmPopBeanList(PopBean popBean) {
        // Appends without checking for duplicates, so the same PopBean added twice is shown twice.
        mPopBeanList.add(popBean);
    }

    public void clearPopList() {
        mPopBeanList.clear();
    }

    public boolean isMainActivityisexisted() {
        // Memory only: false after a process restart until it is set again.
        return mainActivityisexisted;
    }

    public void setMainActivityisexisted(boolean mainActivityisexisted) {
        this.mainActivityisexisted = mainActivityisexisted;
    }

    public int getNeedUpdate() {
        return needUpdate;
    }

    /** Set by the update check: 0 up to date, 1 a newer version is out. */
    public void setNeedUpdate(int needUpdate) {
        this.needUpdate = needUpdate;
    }

    public String getPage_ysxy() {
        return page_ysxy;
    }

    /**
     * This and the other page and flag setters below store the value as given, null included.
     * Unlike the SPUtil-backed values, no "" fallback applies.
     */
    public void setPage_ysxy(String page_ysxy) {
        this.page_ysxy = page_ysxy;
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

    public String getPop_return() {
        return pop_return;
    }

    public void setPop_return(String pop_return) {
        this.pop_return = pop_return;
    }

    public String getIs_income_type() {
        return is_income_type;
    }

    public void setIs_income_type(String is_income_type) {
        this.is_income_type = is_income_type;
    }

    public void setMaiya_luncher_image(String maiya_luncher_image) {
        this.maiya_luncher_image = maiya_luncher_image;
    }

    /**
     * adhost is an int, so until it is set it reads 0, not null.
     */
    public void setAdhost(int adhost) {
        this.adhost = adhost;
    }

    public String getAdpid() {
        return adpid;
    }

    public void setAdpid(String adpid) {
        this.adpid = adpid;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setNomalId(String nomalId) {
        this.nomalId = nomalId;
    }

    public String getOnesomallId() {
        return onesomallId;
    }

    public void setOnesomallId(String onesomallId) {
        this.onesomallId = onesomallId;
    }

    public void setThreesomallId(String threesomallId) {
        this.threesomallId = threesomallId;
    }

    public void setCb_onesmall_id(String cb_onesmall_id) {
        this.cb_onesmall_id = cb_onesmall_id;
    }

    public void setCb_threesmall_id(String cb_threesmall_id) {
        this.cb_threesmall_id = cb_threesmall_id;
    }

    public void setCb_video_id(String cb_video_id) {
        this.cb_video_id = cb_video_id;
    }

    public void setCb_splash_id(String cb_splash_id) {
        this.cb_splash_id = cb_splash_id;
    }

    public String getGd_onesmall_id() {
        return gd_onesmall_id;
    }

    public void setGd_onesmall_id(String gd_onesmall_id) {
        this.gd_onesmall_id = gd_onesmall_id;
    }

    public void setGd_threesmall_id(String gd_threesmall_id) {
        this.gd_threesmall_id = gd_threesmall_id;
    }

    public void setGd_video_id(String gd_video_id) {
        this.gd_video_id = gd_video_id;
    }

    public void setGd_splash_id(String gd_splash_id) {
        this.gd_splash_id = gd_splash_id;
    }

    public String getGd_pid() {
        return gd_pid;
    }

    /**
     * gd_pid is the pid of the gd_ set. Like the other ids, it is set once from the start config
     * and is null before that.
     */
    public void setGd_pid(String gd_pid) {
        this.gd_pid = gd_pid;
    }

    public String getIn_onesmall_id() {
        return in_onesmall_id;
    }

    public void setIn_onesmall_id(String in_onesmall_id) {
        this.in_onesmall_id = in_onesmall_id;
    }

    public void setIn_threesmall_id(String in_threesmall_id) {
        this.in_threesmall_id = in_threesmall_id;
    }

    public void setIn_video_id(String in_video_id) {
        this.in_video_id = in_video_id;
    }

    public void setIn_splash_id(String in_splash_id) {
        this.in_splash_id = in_splash_id;
    }

    public String getIn_pid() {
        return in_pid;
    }

    /**
     * in_pid pairs with gd_pid for the in_ set. It is stored as given, with no "" fallback.
     */
    public void setIn_pid(String in_pid) {
        this.in_pid = in_pid;
    }
}
