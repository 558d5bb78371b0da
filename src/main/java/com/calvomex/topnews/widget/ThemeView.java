/*
 * A view that hides itself (GONE) on devices below Android 4.4 KitKat and otherwise keeps its
 * inflated visibility.
 */
package com.calvomex.topnews.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public class ThemeView extends View {
    public ThemeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            this.setVisibility(GONE);
        }
    }
}
