package com.seldarix.account.util;

import com.seldarix.account.app.AccountApplication;
import com.seldarix.account.bean.AccountModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Money text, periods of the calendar and the bills made in them.
 */
public class AccountUtils {

    public static String money(double count) {
        return String.format(Locale.US, "%.2f", count);
    }

    /**
     * The start of the day, month or year (Calendar.DAY_OF_MONTH, MONTH or YEAR) that holds time.
     */
    public static long startOf(long time, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (field != Calendar.DAY_OF_MONTH) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        if (field == Calendar.YEAR) {
            calendar.set(Calendar.MONTH, Calendar.JANUARY);
        }
        return calendar.getTimeInMillis();
    }

    /**
     * The start of the next day, month or year after start.
     */
    public static long next(long start, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(start);
        calendar.add(field, 1);
        return calendar.getTimeInMillis();
    }

    /**
     * The bills made from from (inclusive) to to (exclusive), of type or of both types when type is
     * negative, newest first.
     */
    public static List<AccountModel> bills(long from, long to, int type) {
        String selection = "date >= ? AND date < ?";
        List<String> args = new ArrayList<>();
        args.add(String.valueOf(from));
        args.add(String.valueOf(to));
        if (type >= 0) {
            selection += " AND type = ?";
            args.add(String.valueOf(type));
        }
        return AccountApplication.getDbManager().query(selection, args.toArray(new String[0]), "date DESC, _id DESC");
    }
}
