/*
 * Stand-in for China Mobile's one-tap sign-in SDK (com.cmic.sso.sdk), which no registry serves
 * (sign-in services are not rebuilt). The phone number of this machine is the system property
 * signin.phone: when it is set, getTokenExp answers resultCode 103000 (success) with the token
 * "onekey-" + phone, which the backend replacement accepts for that number; when it is unset, it
 * answers a failure code and no token. The answer comes on the main thread, as from the SDK.
 */
package com.cmic.sso.sdk.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthnHelper {

    public static final String SUCCESS = "103000";
    /** No number can be had on this machine. */
    public static final String NO_NUMBER = "200027";

    private static AuthnHelper sInstance;
    private boolean mDebug;

    private AuthnHelper() {
    }

    public static synchronized AuthnHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AuthnHelper();
        }
        return sInstance;
    }

    public void setDebugMode(boolean debug) {
        mDebug = debug;
    }

    public void getTokenExp(String appId, String appKey, String loginType, final TokenListener listener) {
        final JSONObject result = new JSONObject();
        String phone = System.getProperty("signin.phone");
        try {
            if (TextUtils.isEmpty(phone)) {
                result.put("resultCode", NO_NUMBER);
                result.put("desc", "no phone number on this machine");
            } else {
                result.put("resultCode", SUCCESS);
                result.put("desc", "success");
                result.put("token", "onekey-" + phone);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (mDebug) {
            Log.d("AuthnHelper", "getTokenExp: " + result);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onGetTokenComplete(result);
            }
        });
    }
}
