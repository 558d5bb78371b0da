/*
 * Stand-in for the InMobi ads SDK (com.inmobi), which no registry serves (ad services are not
 * rebuilt): loading answers, on the main thread, that no ad is available (NO_FILL).
 */
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class InMobiNative {

    private final NativeAdListener mListener;

    public InMobiNative(Context context, long placementId, NativeAdListener listener) {
        mListener = listener;
    }

    public void setDownloaderEnabled(boolean enabled) {
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mListener.onAdLoadFailed(InMobiNative.this,
                        new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL, "no ad available"));
            }
        });
    }

    /** The ad's view; there is never a loaded ad here, so there is no view. */
    public View getPrimaryViewOfWidth(Context context, View convertView, ViewGroup parent, int width) {
        return null;
    }

    public interface NativeAdListener {
        void onAdLoadSucceeded(InMobiNative ad);

        void onAdLoadFailed(InMobiNative ad, InMobiAdRequestStatus status);

        void onAdFullScreenDismissed(InMobiNative ad);

        void onAdFullScreenWillDisplay(InMobiNative ad);

        void onAdFullScreenDisplayed(InMobiNative ad);

        void onUserWillLeaveApplication(InMobiNative ad);

        void onAdImpressed(InMobiNative ad);

        void onAdClicked(InMobiNative ad);

        void onMediaPlaybackComplete(InMobiNative ad);

        void onAdStatusChanged(InMobiNative ad);
    }
}
