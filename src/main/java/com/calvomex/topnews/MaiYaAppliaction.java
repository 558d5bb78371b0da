package com.calvomex.topnews;

import android.app.Application;
import android.content.Context;

/**
 * The news module's context holder: the host application hands its context in at start
 * (AccountApplication.onCreate), and the news code reads it back from anywhere.
 */
public class MaiYaAppliaction extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        MaiYaAppliaction.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
