/*
 * Carries one snapshot of device and request facts as eleven strings, all set together by the
 * constructor and read back through getters. No method of the class changes a field after
 * construction, so a changed value means building a new instance.
 */
package com.calvomex.topnews.model;

/**
 * The device facts that ad statistics report (AdTerInfoUtil.getAdTerInfo fills them).
 */
public class AdTerminalInfoBean {

    private String brand;
    private String hsman;
    private String hstype;
    private String osVer;
    private String imsi;
    private String imei;
    private String networkType;
    private String channelId;
    private String sdkVersionName;
    private String androidId;
    private String transactionId;

    /**
     * All eleven parameters are String, so a caller that swaps two positions still compiles; the
     * arguments must follow this exact order, which matches the field order. A null is stored as
     * given and returned unchanged by its getter.
     */
    public AdTerminalInfoBean(String brand, String hsman, String hstype, String osVer, String imsi, String imei,
                              String networkType, String channelId, String sdkVersionName, String androidId,
                              String transactionId) {
        this.brand = brand;
        this.hsman = hsman;
        this.hstype = hstype;
        this.osVer = osVer;
        this.imsi = imsi;
        this.imei = imei;
        this.networkType = networkType;
        this.channelId = channelId;
        this.sdkVersionName = sdkVersionName;
        this.androidId = androidId;
        this.transactionId = transactionId;
    }

    public String getBrand() {
        return brand;
    }

    public String getHsman() {
        return hsman;
    }

    public String getHstype() {
        return hstype;
    }

    public String getOsVer() {
        return osVer;
    }

    public String getImsi() {
        return imsi;
    }

    public String getImei() {
        return imei;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getSdkVersionName() {
        return sdkVersionName;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
