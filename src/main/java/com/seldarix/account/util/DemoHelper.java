package com.seldarix.account.util;

import android.content.Context;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;

/**
 * Looks up the device's id and hands it to an AppIdsUpdater. No device id provider (OAID SDK) is
 * part of this project, so the id is Settings.Secure.ANDROID_ID.
 */
public class DemoHelper {

    public interface AppIdsUpdater {
        void OnIdsAvalid(@NonNull String ids);
    }

    private final AppIdsUpdater mListener;

    public DemoHelper(AppIdsUpdater listener) {
        mListener = listener;
    }

    /**
     * Hands the id on when the device has one; otherwise the listener is not called.
     */
    public void getDeviceIds(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id) && mListener != null) {
            mListener.OnIdsAvalid(id);
        }
    }
}
