/*
 * Gathers device facts for ad reporting, through static readers that share no state. getAdTerInfo
 * builds one AdTerminalInfoBean from the Build fields, the telephony ids, the network type, the
 * manifest channel, the version name, the Android id and a fresh UUID; the other public readers
 * are called on their own. Each reader catches the failure it expects and turns a null result into
 * "" through nonNull.
 */
package com.calvomex.topnews.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.webkit.WebSettings;

import com.calvomex.topnews.model.AdTerminalInfoBean;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

/**
 * Device facts for ad statistics and the app list. What the phone withholds (no permission, no
 * such hardware) comes back as "".
 */
public class AdTerInfoUtil {

    /**
     * getNetworkType returns these codes, and getAdTerInfo sends them as decimal strings, e.g.
     * NETWORK_WIFI as "1" and NETWORK_4G as "4".
     */
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_2G = 2;
    public static final int NETWORK_3G = 3;
    public static final int NETWORK_4G = 4;
    public static final int NETWORK_OTHER = 5;

    /** The facts of this phone; transactionId is new each time, one a reported event. */
    public static AdTerminalInfoBean getAdTerInfo(Context context) {
        // Both start as "". getSubscriberId runs first, so if it throws, imei keeps "" even when
        // getDeviceId would have worked.
        String imsi = "";
        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imsi = nonNull(tm.getSubscriberId());
            imei = nonNull(tm.getDeviceId());
        } catch (RuntimeException e) {
            // No READ_PHONE_STATE, or withheld from apps (Android 10 on).
        }
        // Only transactionId changes between two calls on the same phone. getChannel and
        // getVersionName add "" rather than null when the package lookup fails.
        return new AdTerminalInfoBean(Build.BRAND, Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE, imsi, imei,
                String.valueOf(getNetworkType(context)), getChannel(context), getVersionName(context),
                getAndroidId(context), UUID.randomUUID().toString());
    }

    /** NETWORK_NONE, NETWORK_WIFI, NETWORK_2G/3G/4G for a mobile network, NETWORK_OTHER else. */
    public static int getNetworkType(Context context) {
        NetworkInfo info;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null ConnectivityManager is handled like having no active network, which gives
            // NETWORK_NONE below.
            info = cm == null ? null : cm.getActiveNetworkInfo();
        } catch (SecurityException e) {
            // Without ACCESS_NETWORK_STATE the result is NETWORK_OTHER, not NETWORK_NONE, so
            // callers cannot tell it apart from an unknown transport.
            return NETWORK_OTHER;
        }
        // This is checked before the type, so a known Wi-Fi network that is not connected still
        // gives NETWORK_NONE.
        if (info == null || !info.isConnected()) return NETWORK_NONE;
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return NETWORK_WIFI;
        // Any other transport, e.g. TYPE_ETHERNET, gives NETWORK_OTHER before the mobile subtype
        // is looked at.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) return NETWORK_OTHER;
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NETWORK_4G;
            // Any mobile subtype not listed above counts as 3G, e.g. UMTS, HSPA, EVDO or
            // NETWORK_TYPE_UNKNOWN.
            default:
                return NETWORK_3G;
        }
    }

    /** The Wi-Fi interface's hardware address, "" where the system hides it. */
    public static String getLocalMacAddress(Context context) {
        try {
            // Only the interface named wlan0 is read, whatever its case. If there is none, the
            // loop ends and "" is returned below.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(ni.getName())) continue;
                byte[] mac = ni.getHardwareAddress();
                if (mac == null) return "";
                StringBuilder builder = new StringBuilder();
                // Each byte becomes two lowercase hex digits, with a colon between them. For
                // example, the bytes 0x02 and 0xAB give "02:ab", because %02x prints a negative
                // byte as its unsigned value.
                for (byte b : mac) builder.append(builder.length() == 0 ? "" : ":").append(String.format("%02x", b));
                return builder.toString();
            }
        } catch (Exception e) {
            // No interfaces to read.
        }
        return "";
    }

    /**
     * The hardware name plus the first listed ABI. For example, HARDWARE "x" with ABIs
     * ["arm64-v8a", "armeabi-v7a"] gives "x arm64-v8a"; with no ABI listed, only "x" is returned.
     */
    public static String getCpuString() {
        String[] abis = Build.SUPPORTED_ABIS;
        return Build.HARDWARE + (abis != null && abis.length > 0 ? " " + abis[0] : "");
    }

    /**
     * The dots-per-inch bucket, e.g. "480". getDensity below gives the scale factor for the same
     * screen, e.g. "3.0".
     */
    public static String getDpi(Context context) {
        return String.valueOf(context.getResources().getDisplayMetrics().densityDpi);
    }

    public static String getDensity(Context context) {
        return String.valueOf(context.getResources().getDisplayMetrics().density);
    }

    /**
     * Settings.Secure can return null here; nonNull turns that into "".
     */
    public static String getAndroidId(Context context) {
        return nonNull(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    /** The WebView's user agent, or the HTTP stack's where there is no WebView. */
    public static String getCurrentUserAgent(Context context) {
        try {
            // If loading the WebView throws a RuntimeException, the system http.agent property is
            // returned instead, or "" when that is unset too.
            return WebSettings.getDefaultUserAgent(context);
        } catch (RuntimeException e) {
            return nonNull(System.getProperty("http.agent"));
        }
    }

    /**
     * A manifest without versionName gives null, which nonNull maps to "".
     */
    private static String getVersionName(Context context) {
        try {
            return nonNull(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The manifest's CHANNEL meta-data, the store the app was published to ("" when unset). */
    private static String getChannel(Context context) {
        try {
            // GET_META_DATA is needed here; without it, metaData stays null and the channel always
            // reads "".
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object channel = info.metaData == null ? null : info.metaData.get("CHANNEL");
            // toString also handles meta-data that the system stored as a number, e.g. 1001 gives
            // "1001".
            return channel == null ? "" : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
