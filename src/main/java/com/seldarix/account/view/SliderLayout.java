package com.seldarix.account.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The chart's holder of its month/year tab strip: a plain FrameLayout.
 */
public class SliderLayout extends FrameLayout {

    public SliderLayout(Context context) {
        super(context);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
