/*
 * Keeps one process-wide holder for the signed-in member, the device id, the font size, ad and
 * splash settings and the share and one-key-login flags, each backed by a SharedPreferences key
 * through SPUtil. Getters load lazily: a sentinel (-2, -1 or an empty string) means the value has
 * not been read yet, so storage is read once and then cached. Setters write through, updating
 * memory and storage together. The member profile is stored as Gson JSON, and request parameters
 * are built by turning a bean into JSON and AES-encrypting it.
 */
package com.calvomex.topnews.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvomex.topnews.MaiYaAppliaction;
import com.calvomex.topnews.model.ContactBean;
import com.calvomex.topnews.model.HtmlBean;
import com.calvomex.topnews.model.MemberinfoBean;

/**
 * 用户信息配置
 */

public class UserConfig {
    /**
     * Created on the first getConfig call and shared by every caller after that.
     */
    private static UserConfig mUserConfig;
    private MemberinfoBean mUserInfo;
    private Gson mGson;
    /**
     * -2 means not yet loaded; getmTextSize treats any value below -1 as unloaded.
     */
    private int mTextSize = -2;
    /**
     * Kept in memory only, like msgShowType, so it goes back to 400 and 8 in a new process.
     */
    private int code = 400;
    private int msgShowType = 8;
    private String udid;
    private String oneKeyFlag;//一键登录返回码信息
    /**
     * -1 means not yet loaded, for this field and showSplash; storage is read with a default of 0.
     */
    private int isapp_ad = -1;
    private int showSplash = -1;
    /**
     * An empty string means not loaded. If the stored value is also empty, the getter reads
     * storage again on every call.
     */
    private String gd_pid = "";
    private String in_pid = "";
    private String gdSplashId = "";
    private String cbSplashId = "";
    private String inSplashId = "";
    private String SplashSeq = "";
    private String weixingShare;

    private UserConfig() {
        mGson = new Gson();
    }

    public final static UserConfig getConfig() {
        // Checked twice so that only the first callers take the lock, and a thread that waited on
        // the lock does not build a second instance.
        if (mUserConfig == null) {
            synchronized (UserConfig.class) {
                if (mUserConfig == null) {
                    mUserConfig = new UserConfig();
                }
            }
        }
        return mUserConfig;
    }

    /**
     * Rejects a null bean or one with an empty mid, leaving both cache and storage unchanged and
     * returning false. Otherwise it caches the bean and returns SPUtil's result for writing the
     * JSON.
     */
    public boolean saveUserInfo(final MemberinfoBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getMid())) {
            return false;
        }
        mUserInfo = bean;
        String jsonstr = mGson.toJson(bean);
        return SPUtil.put(MaiYaAppliaction.getContext(), "maiyauserinfo", jsonstr);
    }

    /**
     * Updates memory only. Call saveUserInfo() afterwards for the change to survive a restart.
     */
    public void setUserInfo(final MemberinfoBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getMid())) {
            return;
        }
        mUserInfo = bean;
    }

    /**
     * Persists the cached member, for example after setUserInfo. It returns false without writing
     * when no member with a mid is cached.
     */
    public boolean saveUserInfo() {
        if (mUserInfo == null || TextUtils.isEmpty(mUserInfo.getMid())) {
            return false;
        }
        String jsonstr = mGson.toJson(mUserInfo);
        return SPUtil.put(MaiYaAppliaction.getContext(), "maiyauserinfo", jsonstr);
    }

    /**
     * Writes an empty string, so a later getUserInfo that misses the cache finds nothing stored
     * and returns a fresh bean.
     */
    public void killUserInfo() {
        SPUtil.put(MaiYaAppliaction.getContext(), "maiyauserinfo", "");
        mUserInfo = new MemberinfoBean();
    }

    /**
     * The cache is used only when it holds a mid. Otherwise the stored JSON is parsed into the
     * cache.
     */
    public MemberinfoBean getUserInfo() {
        if (mUserInfo != null && !TextUtils.isEmpty(mUserInfo.getMid())) {
            return mUserInfo;
        }
        String userinfo = SPUtil.getString(MaiYaAppliaction.getContext(), "maiyauserinfo");
        if (TextUtils.isEmpty(userinfo)) {
            // This empty bean is returned without being cached, so each call rereads storage until
            // a member is saved.
            return new MemberinfoBean();
        } else {
            try {
                mUserInfo = mGson.fromJson(userinfo, new TypeToken<MemberinfoBean>() {
                }.getType());
            } catch (Exception e) {
                // Unparseable JSON gives an empty bean and is not cached.
                return new MemberinfoBean();
            }
        }
        return mUserInfo;
    }

    /**
     * Encrypts the JSON of a newly built HtmlBean, which carries no caller data.
     */
    public String BuildParam() {
        HtmlBean bean = new HtmlBean();
        return BuidParam(bean);
    }

    public String BuidParam(HtmlBean bean) {
        // Both overloads use the same fixed key and differ only in the bean type that is
        // serialized.
        return DES.AES_Encrypt("YOUR_AES_KEY_16B", mGson.toJson(bean));
    }

    public String BuidParam(ContactBean bean) {
        return DES.AES_Encrypt("YOUR_AES_KEY_16B", mGson.toJson(bean));
    }

    public int getmTextSize() {
        // Any value from -1 up counts as loaded, so storage is read only while the field still
        // holds the -2 sentinel.
        if (mTextSize < -1) {
            mTextSize = SPUtil.getInt(MaiYaAppliaction.getContext(), "maiya_font");
        }
        return mTextSize;
    }

    public void setmTextSize(int mTextSize) {
        this.mTextSize = mTextSize;
        SPUtil.put(MaiYaAppliaction.getContext(), "maiya_font", mTextSize);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Unix time in whole seconds; for example 12345678 ms gives "12345".
     */
    public String getStamp() {
        String stamp = String.valueOf(System.currentTimeMillis() / 1000);
        return stamp;
    }

    public int getMsgShowType() {
        return msgShowType;
    }

    public void setMsgShowType(int msgShowType) {
        this.msgShowType = msgShowType;
    }

    public String getUdid() {
        // Looks first in memory, then in storage, and only then generates a new id.
        if (TextUtils.isEmpty(udid)) {
            udid = SPUtil.getString(MaiYaAppliaction.getContext(), "maiya_udid");
        }
        if (TextUtils.isEmpty(udid)) {
            udid = MaiYaUtils.getUdid(MaiYaAppliaction.getContext());
            // Goes through setUdid, which stores the new id so later launches reuse it.
            UserConfig.getConfig().setUdid(udid);
        }
        return udid;
    }

    public void setUdid(String udid) {
        this.udid = udid;
        SPUtil.put(MaiYaAppliaction.getContext(), "maiya_udid", udid);
    }

    public void setAdConfig(final int isapp_ad) {
        this.isapp_ad = isapp_ad;
        SPUtil.put(MaiYaAppliaction.getContext(), "maiya_isapp_ad", this.isapp_ad);
    }

    public int getIsapp_ad() {
        if (isapp_ad == -1) {
            isapp_ad = SPUtil.getInt(MaiYaAppliaction.getContext(), "maiya_isapp_ad",0);
        }
        return isapp_ad;
    }

    public int getShowSplash(){
        if (showSplash==-1){
            showSplash = SPUtil.getInt(MaiYaAppliaction.getContext(), "maiya_isapp_splash_ad",0);
        }
        return showSplash;
    }

    /**
     * Despite its parameter name, this sets the splash flag, stored under a key separate from the
     * ad flag.
     */
    public void setShowSplash(final int isapp_ad) {
        this.showSplash = isapp_ad;
        SPUtil.put(MaiYaAppliaction.getContext(), "maiya_isapp_splash_ad", this.showSplash);
    }

    public String getGdSplashId(){
        if (TextUtils.isEmpty(gdSplashId)){
            gdSplashId = SPUtil.getString(MaiYaAppliaction.getContext(),"maiya_gd_splash_id","");
        }
        return gdSplashId;
    }

    public void setGdSplashId(final String gdsplashid){
        this.gdSplashId = gdsplashid;
        SPUtil.put(MaiYaAppliaction.getContext(), "maiya_gd_splash_id", this.gdSplashId);
    }

    public String getGd_pid() {
        if (TextUtils.isEmpty(gd_pid)) {
            gd_pid = SPUtil.getString(MaiYaAppliaction.getContext(), "maiya_gd_pid","");
        }
        return gd_pid;
    }

    public void setGd_pid(final String pid) {
        this.gd_pid = pid;
        SPUtil.put(MaiYaAppliaction.getContext(), "maiya_gd_pid", this.gd_pid);
    }

    public String getIn_pid() {
        if (TextUtils.isEmpty(in_pid)) {
            in_pid = SPUtil.getString(MaiYaAppliaction.getContext(), "maiya_in_pid","");
        }
        return in_pid;
    }

    public void setIn_pid(final String pid) {
        this.in_pid = pid;
        SPUtil.put(MaiYaAppliaction.getContext(), "maiya_in_pid", this.in_pid);
    }

    public String getCbSplashId(){
        if (TextUtils.isEmpty(cbSplashId)){
            cbSplashId = SPUtil.getString(MaiYaAppliaction.getContext(),"maiya_cb_splash_id","");
        }
        return cbSplashId;
    }

    public void setCbSplashId(final String cbsplashid){
        this.cbSplashId = cbsplashid;
        SPUtil.put(MaiYaAppliaction.getContext(), "maiya_cb_splash_id", this.cbSplashId);
    }

    public String getInmobiSplashId(){
        if (TextUtils.isEmpty(inSplashId)){
            // Unlike the other id getters, this one falls back to a non-empty default when nothing
            // is stored.
            inSplashId = SPUtil.getString(MaiYaAppliaction.getContext(),"maiya_in_splash_id","YOUR_INMOBI_SPLASH_ID");
        }
        return inSplashId;
    }

    public void setInmobiSplashId(final String insplashid){
        this.inSplashId = insplashid;
        SPUtil.put(MaiYaAppliaction.getContext(), "maiya_in_splash_id", this.inSplashId);
    }

    public void setSplashseq(final String splashseq) {
        this.SplashSeq = splashseq;
        SPUtil.put(MaiYaAppliaction.getContext(), "maiya_splash_seq", this.SplashSeq);
    }

    public String getSplashseq() {
        if (TextUtils.isEmpty(SplashSeq)) {
            SplashSeq = SPUtil.getString(MaiYaAppliaction.getContext(), "maiya_splash_seq", "");
        }
        return SplashSeq;
    }

    public String getWeixingShare() {
        if (TextUtils.isEmpty(weixingShare)) {
            // Defaults to "1" when nothing is stored.
            weixingShare = SPUtil.getString(MaiYaAppliaction.getContext(), "maiya_1_share", "1");
        }
        return weixingShare;
    }

    public void setWeixingShare(String weixingShare) {
        this.weixingShare = weixingShare;
        SPUtil.put(MaiYaAppliaction.getContext(), "maiya_1_share", weixingShare);
    }

    public String getOneKeyLoginFlag() {
        if (TextUtils.isEmpty(oneKeyFlag)){
            // The default is null, so until a flag is set every call reads storage again.
            oneKeyFlag = SPUtil.getString(MaiYaAppliaction.getContext(),"onekey_login_flag",null);
        }
        return oneKeyFlag;
    }

    public void setOneKeyLoginFlag(String flag){
        this.oneKeyFlag = flag;
        SPUtil.put(MaiYaAppliaction.getContext(), "onekey_login_flag", oneKeyFlag);
    }

}
