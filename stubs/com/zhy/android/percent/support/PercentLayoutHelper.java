/*
 * Stand-in for hongyangAndroid percent-support-extends (com.zhy.android.percent.support), which no
 * registry serves: reads the percent layout attributes (res/values/attrs_percent.xml) of a child
 * and, before its percent layout measures, sets the child's size, margins and text size from
 * them. A value like "50%w" is that share of the parent's width; h is its height, sw/sh the
 * screen's; with no letter a width or horizontal margin takes the width, the rest the height.
 */
package com.zhy.android.percent.support;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldarix.account.R;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PercentLayoutHelper {

    private static final Pattern PERCENT = Pattern.compile("^\\s*(\\d+(?:\\.\\d+)?)\\s*%\\s*(s?[wh])?\\s*$");

    /** The percentages of percent layouts' children, by their layout params. */
    private static final Map<ViewGroup.LayoutParams, PercentLayoutInfo> INFOS =
            Collections.synchronizedMap(new WeakHashMap<ViewGroup.LayoutParams, PercentLayoutInfo>());

    /** A percent layout's generateLayoutParams: its params, with the child's percentages in attrs kept for them. */
    public static <T extends ViewGroup.LayoutParams> T withPercentLayoutInfo(T params, Context context, AttributeSet attrs) {
        PercentLayoutInfo info = getPercentLayoutInfo(context, attrs);
        if (info != null) INFOS.put(params, info);
        return params;
    }

    /** One child's percentages; null where the attribute is absent. */
    public static class PercentLayoutInfo {
        PercentVal width;
        PercentVal height;
        PercentVal marginLeft;
        PercentVal marginTop;
        PercentVal marginRight;
        PercentVal marginBottom;
        PercentVal textSize;
    }

    static class PercentVal {
        final float fraction;
        final String base;

        PercentVal(float fraction, String base) {
            this.fraction = fraction;
            this.base = base;
        }

        int of(int width, int height, DisplayMetrics screen) {
            int size;
            switch (base) {
                case "w": size = width; break;
                case "h": size = height; break;
                case "sw": size = screen.widthPixels; break;
                default: size = screen.heightPixels; break;
            }
            return Math.round(fraction * size);
        }
    }

    /** The child's percentages, or null when it sets none. */
    public static PercentLayoutInfo getPercentLayoutInfo(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PercentLayout_Layout);
        PercentLayoutInfo info = new PercentLayoutInfo();
        info.width = parse(a.getString(R.styleable.PercentLayout_Layout_layout_widthPercent), "w");
        info.height = parse(a.getString(R.styleable.PercentLayout_Layout_layout_heightPercent), "h");
        info.marginLeft = parse(a.getString(R.styleable.PercentLayout_Layout_layout_marginLeftPercent), "w");
        info.marginTop = parse(a.getString(R.styleable.PercentLayout_Layout_layout_marginTopPercent), "h");
        info.marginRight = parse(a.getString(R.styleable.PercentLayout_Layout_layout_marginRightPercent), "w");
        info.marginBottom = parse(a.getString(R.styleable.PercentLayout_Layout_layout_marginBottomPercent), "h");
        info.textSize = parse(a.getString(R.styleable.PercentLayout_Layout_layout_textSizePercent), "h");
        a.recycle();
        boolean none = info.width == null && info.height == null && info.marginLeft == null && info.marginTop == null
                && info.marginRight == null && info.marginBottom == null && info.textSize == null;
        return none ? null : info;
    }

    static PercentVal parse(String value, String defaultBase) {
        if (value == null) {
            return null;
        }
        Matcher m = PERCENT.matcher(value);
        if (!m.matches()) {
            throw new IllegalArgumentException("not a percent value: " + value);
        }
        return new PercentVal(Float.parseFloat(m.group(1)) / 100f, m.group(2) == null ? defaultBase : m.group(2));
    }

    /** Called from the layout's onMeasure before its own measuring. */
    public static void adjustChildren(ViewGroup host, int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec) - host.getPaddingLeft() - host.getPaddingRight();
        int height = View.MeasureSpec.getSize(heightMeasureSpec) - host.getPaddingTop() - host.getPaddingBottom();
        DisplayMetrics screen = host.getResources().getDisplayMetrics();
        for (int i = 0; i < host.getChildCount(); i++) {
            View child = host.getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            PercentLayoutInfo info = INFOS.get(params);
            if (info == null) {
                continue;
            }
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) params;
            if (info.width != null) lp.width = info.width.of(width, height, screen);
            if (info.height != null) lp.height = info.height.of(width, height, screen);
            if (info.marginLeft != null) lp.leftMargin = info.marginLeft.of(width, height, screen);
            if (info.marginTop != null) lp.topMargin = info.marginTop.of(width, height, screen);
            if (info.marginRight != null) lp.rightMargin = info.marginRight.of(width, height, screen);
            if (info.marginBottom != null) lp.bottomMargin = info.marginBottom.of(width, height, screen);
            if (info.textSize != null && child instanceof TextView) {
                ((TextView) child).setTextSize(TypedValue.COMPLEX_UNIT_PX, info.textSize.of(width, height, screen));
            }
        }
    }
}
