/*
 * Stand-in for hongyangAndroid percent-support-extends (com.zhy.android.percent.support), which no
 * registry serves: a RelativeLayout whose children may size themselves as percentages
 * (PercentLayoutHelper, res/values/attrs_percent.xml).
 */
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {

    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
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
