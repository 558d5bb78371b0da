/*
 * Stand-in for LitePal (org.litepal), which no registry serves: a small working replacement with
 * only the members this project calls. LitePal.initialize keeps the application context that the
 * table classes (org.litepal.crud.DataSupport) store their rows through.
 */
package org.litepal;

import android.content.Context;

public class LitePal {

    private static Context context;

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return context;
    }
}
