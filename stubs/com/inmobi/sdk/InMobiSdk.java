/*
 * Stand-in for the InMobi ads SDK (com.inmobi), which no registry serves (ad services are not
 * rebuilt): starting the SDK needs nothing here.
 */
package com.inmobi.sdk;

import android.content.Context;

public class InMobiSdk {

    public static void init(Context context, String accountId) {
    }
}
