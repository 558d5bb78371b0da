/*
 * Holds fixed string identifiers and a constant of 20, all shared as compile-time constants across
 * the app.
 */
package com.seldarix.account.constants;

public class Config {
    public static final String APPID = "YOUR_APP_ID";
    public static final String FULL_BANNER = "A000001001008";
    public static final String FULL_HALFSCREEN = "A000002001008";
    public static final String FULL_SCREEN = "A000003001008";
    public static final String ICM_NATIVE = "A000001101008";
    public static final int LIST_LOAD_NUM = 20;
}
