package com.calvomex.topnews.utils;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

/**
 * Text with parts set apart. Spans are clipped to the text, so a short text never throws.
 */
public class FontRenderUtils {

    /** Sets text with everything from start on in bold and 1.3 times as large (a label's value). */
    public static void setFontRender(TextView view, String text, int start) {
        SpannableString span = new SpannableString(text);
        int from = clip(start, text);
        span.setSpan(new StyleSpan(Typeface.BOLD), from, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new RelativeSizeSpan(1.3f), from, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(span);
    }

    /** Sets text with length characters from start in color. */
    public static void setFontRenderwithColor(TextView view, String text, int start, int length, int color) {
        SpannableString span = new SpannableString(text);
        color(span, text, start, length, color);
        view.setText(span);
    }

    /** Sets text with two coloured parts, each given by its start and length. */
    public static void setFontRenderwithColor(TextView view, String text, int start, int length, int color,
                                              int start2, int length2, int color2) {
        SpannableString span = new SpannableString(text);
        color(span, text, start, length, color);
        color(span, text, start2, length2, color2);
        view.setText(span);
    }

    private static void color(SpannableString span, String text, int start, int length, int color) {
        int from = clip(start, text);
        int to = clip(start + length, text);
        if (from < to) span.setSpan(new ForegroundColorSpan(color), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static int clip(int index, String text) {
        return Math.max(0, Math.min(index, text.length()));
    }
}
