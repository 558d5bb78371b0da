/*
 * Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves: the view of one
 * native express ad. This stand-in never loads an ad, so the view stays empty.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {

    public NativeExpressADView(Context context) {
        super(context);
    }

    public NativeExpressADView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void render() {
    }

    public void destroy() {
        removeAllViews();
    }
}
