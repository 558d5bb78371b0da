/*
 * Full-screen logout confirmation dialog. The cancel button only closes it, while the confirm
 * button first notifies the registered OnLogoutListener, if one is set, and then closes it.
 */
package com.calvomex.topnews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldarix.account.R;

public class LogoutTipDialog extends Dialog {

    private OnLogoutListener mOnLogoutListener;

    public LogoutTipDialog(Context context) {
        this(context,0);
    }

    public LogoutTipDialog(Context context, int themeStyletResId) {
        super(context, R.style.com_zhuanba_action_dialog_fullscreen);
        setContentView(R.layout.dialog_logout_tip);
        // Binding must come after setContentView, since the click targets are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.dialog_logout_cance, R.id.dialog_logout_enter})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.dialog_logout_cance:
                dismiss();
                break;
            case R.id.dialog_logout_enter:
                // The listener is optional; without one, confirm only dismisses.
                if (mOnLogoutListener != null) {
                    mOnLogoutListener.onEnter();
                }
                dismiss();
                break;
        }
    }

    public void setOnLogoutListener(OnLogoutListener l) {
        mOnLogoutListener = l;
    }

    public interface OnLogoutListener {
        void onEnter();
    }

}
