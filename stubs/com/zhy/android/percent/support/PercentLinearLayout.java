/*
 * Stand-in for hongyangAndroid percent-support-extends (com.zhy.android.percent.support), which no
 * registry serves: a LinearLayout whose children may size themselves as percentages
 * (PercentLayoutHelper, res/values/attrs_percent.xml).
 */
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PercentLinearLayout extends LinearLayout {

    public PercentLinearLayout(Context context) {
        super(context);
    }

    public PercentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        PercentLayoutHelper.adjustChildren(this, widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return PercentLayoutHelper.withPercentLayoutInfo(super.generateLayoutParams(attrs), getContext(), attrs);
    }
}
