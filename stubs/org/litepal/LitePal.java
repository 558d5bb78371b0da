/*
 * Stand-in for LitePal (org.litepal), which no registry serves: a small working replacement with
 * only the members this project calls. LitePal.initialize keeps the application context that the
 * table classes (org.litepal.crud.DataSupport) store their rows through.
 */
package org.litepal;

import android.content.Context;

import org.litepal.tablemanager.Connector;

public class LitePal {

    private static Context context;

    public static void initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != LitePal.context) {
            // Another application (a new test run): its database is opened afresh.
            Connector.reset();
        }
        LitePal.context = app;
    }

    public static Context getContext() {
        return context;
    }
}
