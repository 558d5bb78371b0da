/*
 * A deprecated dialog that shows a fixed layout centred at its natural size and closes when the
 * user taps outside it. It has no fields or behaviour beyond this setup.
 */
package com.calvomex.topnews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.seldarix.account.R;

@Deprecated
public class RedEnvelopesDialog extends Dialog{
    public RedEnvelopesDialog(Context context) {
        this(context,R.style.com_zhuanba_action_dialog_fullscreen);
    }

    public RedEnvelopesDialog(Context context, int themeStyletResId) {
        super(context, themeStyletResId);
        setContentView(R.layout.dialog_redenvelopes_layout);
        ButterKnife.bind(this);

        Window window = getWindow();
        // Wrap-content size with centre gravity keeps the content at its measured size in the
        // middle of the screen.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);

        setCanceledOnTouchOutside(true);
    }
}
