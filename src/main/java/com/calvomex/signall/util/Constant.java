/*
 * Holds the app ID and key as public, reassignable static strings.
 */
package com.calvomex.signall.util;

public class Constant {

    /***
     * 业务信息
     */
    public static String APP_ID = "YOUR_APP_ID";

    /**
     * 业务key
     */
    public static String APP_KEY = "YOUR_APP_KEY";

}
