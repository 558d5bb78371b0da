package com.calvomex.topnews.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-ins for values a server answer may leave out.
 */
public class SafeObjectUtils {

    /** list, or a new empty list when it is null. */
    public static <T> List<T> getSafeArray(List<T> list) {
        return list == null ? new ArrayList<T>() : list;
    }

    /**
     * obj, or a new instance of className when it is null. Throws NullPointerException when that
     * class cannot be made either.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getSafeObject(T obj, String className) {
        if (obj != null) return obj;
        try {
            return (T) Class.forName(className).newInstance();
        } catch (Exception e) {
            throw new NullPointerException("no " + className + ": " + e);
        }
    }

    public static String getSafeString(String value, String defValue) {
        return TextUtils.isEmpty(value) ? defValue : value;
    }
}
