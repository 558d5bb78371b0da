package com.seldarix.account.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A centred dialog that shows the given layout. A width of 0 takes 85% of the screen's width, a
 * height of 0 the layout's own height.
 */
public class PrivacyDialog extends Dialog {

    public PrivacyDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = width > 0 ? width : (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
        if (height > 0) {
            params.height = height;
        }
        window.setAttributes(params);
    }
}
