package com.calvomex.topnews.utils;

import com.elvishew.xlog.XLog;

/**
 * The news module's log, written through XLog (AccountApplication initialises it).
 */
public class IyLog {

    public static void i(String msg) {
        XLog.i(msg);
    }

    public static void e(String msg) {
        XLog.e(msg);
    }

    public static void e(String msg, Exception e) {
        XLog.e(msg, e);
    }
}
