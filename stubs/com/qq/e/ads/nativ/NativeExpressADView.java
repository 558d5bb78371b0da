/*
 * Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves: the view of one
 * native express ad. This stand-in never loads an ad, so the view stays empty.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {

    /** A FrameLayout needs a constructor; nothing creates this view here. */
    public NativeExpressADView(Context context) {
        super(context);
    }

    public void render() {
    }

    public void destroy() {
        removeAllViews();
    }
}
