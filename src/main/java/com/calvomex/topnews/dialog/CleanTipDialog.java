/*
 * A centred tip dialog that wraps its content, shows dialog_cleantip_layout and closes when the
 * user touches outside it; it has no bound views or callbacks and is marked deprecated.
 */
package com.calvomex.topnews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.seldarix.account.R;

@Deprecated
public class CleanTipDialog extends Dialog {

    public CleanTipDialog(@NonNull Context context) {
        // The default style is the full-screen action style, but the constructor then resizes the
        // window to wrap its content.
        this(context, R.style.com_zhuanba_action_dialog_fullscreen);
    }

    public CleanTipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_cleantip_layout);
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        setCanceledOnTouchOutside(true);
    }


}
