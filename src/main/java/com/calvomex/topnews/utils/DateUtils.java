package com.calvomex.topnews.utils;

import java.util.Locale;

public class DateUtils {

    /** Seconds as "mm:ss", e.g. 65 gives "01:05"; minutes go past 59 (3700 gives "61:40"). */
    public static String formatSecond(int seconds) {
        if (seconds < 0) seconds = 0;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
