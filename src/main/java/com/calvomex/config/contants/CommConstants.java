/*
 * String keys for metadata lookup, stored magic data and the shared-preferences file name.
 */
package com.calvomex.config.contants;

public class CommConstants {
    /** 渠道ID */
    public final static String CHANNELID_METADATA_KEY = "mychid";
    /** 应用ID */
    public final static String APPID_METADATA_KEY = "myapp";
    /** 计划ID */
    public final static String CPID_METADATA_KEY = "mypid";

    /**
     * Key for magic data in both DBUtils config storage and SharedPreferences.
     */
    public final static String CONFIG_MAGIC_DATA = "mgcData";
    /** share preferrence file name */
    public final static String SHARED_PREFERENCE_CONFIG = "mycfig";

}
