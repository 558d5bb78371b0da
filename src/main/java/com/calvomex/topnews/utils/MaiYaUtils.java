package com.calvomex.topnews.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;

import com.calvomex.topnews.MaiYaAppliaction;
import com.calvomex.topnews.model.HtmlBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * 常用工具: URL parameters, values that may be missing, screen sizes and device state.
 */
public class MaiYaUtils {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * The separator to put before the next parameter of url: "?" when it has no query yet, "" when
     * it already ends in "?" or "&", "&" otherwise.
     */
    public static String checkedPrifix(String url) {
        if (url == null || !url.contains("?")) return "?";
        if (url.endsWith("?") || url.endsWith("&")) return "";
        return "&";
    }

    /**
     * A page URL with who is reading it: the device id (udid) and, when logged in, the same token
     * the app's requests carry. An empty URL stays as it is.
     */
    public static String dealParam(String url) {
        if (TextUtils.isEmpty(url) || MaiYaAppliaction.getContext() == null) return url;
        StringBuilder builder = new StringBuilder(url);
        builder.append(checkedPrifix(url)).append("udid=").append(encode(UserConfig.getConfig().getUdid()));
        String mid = UserConfig.getConfig().getUserInfo().getMid();
        if (!TextUtils.isEmpty(mid)) {
            HtmlBean bean = new HtmlBean();
            bean.setMid(mid);
            builder.append("&token=").append(encode(UserConfig.getConfig().BuidParam(bean)));
        }
        return builder.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public static int getSafeInt(String value) {
        return getSafeInt(value, 0);
    }

    /** value as an int; defValue when it is missing or not a whole number. */
    public static int getSafeInt(String value, int defValue) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return defValue;
        }
    }

    public static long getSafeLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    public static String getSafeString(String value) {
        return getSafeString(value, "");
    }

    /** value, or defValue when it is null or empty. */
    public static String getSafeString(String value, String defValue) {
        return TextUtils.isEmpty(value) ? defValue : value;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** dp to pixels. */
    public static int px(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * A new device id: ANDROID_ID, or a random one where that is missing or the well-known shared
     * value. UserConfig keeps it, so it is made once.
     */
    public static String getUdid(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id) || "9774d56d682e549c".equals(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
        }
        return id;
    }

    /** Whether the top task belongs to another app, i.e. this app has gone to the background. */
    public static boolean isApplicationBroughtToBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks != null && !tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            return topActivity != null && !topActivity.getPackageName().equals(context.getPackageName());
        }
        return false;
    }

    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (SecurityException e) {
            // Without ACCESS_NETWORK_STATE the request itself will tell.
            return true;
        }
    }

    /** A mainland mobile number: 11 digits starting with 13-19. */
    public static boolean judgePhoneNum(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    /**
     * Which push channel this phone uses: 0 asks for Xiaomi's (true on Xiaomi phones), 1 for the
     * general one (true on all others).
     */
    public static boolean openPush(int type) {
        boolean xiaomi = "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
        return type == 0 ? xiaomi : !xiaomi;
    }
}
