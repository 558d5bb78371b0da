/*
 * Briefly shows a centred coin-reward message and closes itself two seconds later. Each show
 * method shows the dialog, sets the text, and then posts a delayed dismiss through a Handler. The
 * variant that takes a listener also calls the listener's dismiss after the dialog has closed.
 */
package com.calvomex.topnews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldarix.account.R;

public class PromptyProfitDialog extends Dialog {

    @BindView(R.id.dialog_prompty_gold)
    TextView dialogPromptyGold;

    public PromptyProfitDialog(Context context) {
        this(context, 0);
    }

    public PromptyProfitDialog(Context context, int themeStyletResId) {
        super(context, R.style.maiya_nomal_edit_theme);
        // Taps outside the window do not close it, so normally the timed dismiss is what closes
        // it.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_prompty_profit_layout);
        ButterKnife.bind(this);
        initWindow();
    }

    private void initWindow() {
        Window window = getWindow();
        // Wrap-content size together with centre gravity keeps the message box at its measured
        // size in the middle of the screen.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);

    }

    @Deprecated
    public void showAndDismiss(String glod) {
        super.show();
        // For glod "10" the text is "获取奖励", a line break, then "+10金币".
        dialogPromptyGold.setText("获取奖励\n+" + glod + "金币");
        // new Handler() binds to the calling thread's looper, so these methods must be called from
        // a looper thread such as the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 2000);
    }

    public void showAndDismiss(String glodIcons, String glodType) {
        super.show();
        // For glodType "A" and glodIcons "10" the text is "A", a line break, then "+10金币".
        dialogPromptyGold.setText(glodType + "\n+" + glodIcons + "金币");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 2000);
    }

    public void showAndDismissAndFinish(String glodIcons, String glodType, PromptyListener listener) {
        super.show();
        dialogPromptyGold.setText(glodType + "\n+" + glodIcons + "金币");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The listener runs after dismiss, so it always sees the dialog already closed; a
                // null listener is skipped.
                dismiss();
                if (listener != null)
                    listener.dismiss();
            }
        }, 2000);
    }

    public interface PromptyListener {
        void dismiss();
    }
}
