/*
 * A centred prompt dialog with a title, a message and two buttons, which reports the user's choice
 * to an OnMessageClickListener. The first button sets isEnter before it dismisses, so the dismiss
 * override can tell a confirm from any other close. Every other dismissal, including the second
 * button and a back press, reports onCance. isEnter is cleared after each dismissal, so the next
 * showing counts as a cancel unless the user confirms.
 */
package com.calvomex.topnews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldarix.account.R;
import com.calvomex.topnews.mvpview.MessageMvpView;

public class AudioRecordDialog extends Dialog implements MessageMvpView {

    @BindView(R.id.tv_des)
    TextView messageContext;
    @BindView(R.id.tvPromptTitle)
    TextView messageTitle;
    /**
     * Set to true only by the confirm button, then read and cleared in dismiss.
     */
    private boolean isEnter = false;
    private OnMessageClickListener mListener;

    public AudioRecordDialog(@NonNull Context context) {
        this(context, R.style.AudioecordDialogStyle);
    }

    public AudioRecordDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_record_tip);
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        // Touching outside does not close the dialog; a close goes through a button or the back
        // key.
        setCanceledOnTouchOutside(false);
    }

    public void setMessageData(String data, String title) {
        messageContext.setText(data);
        messageTitle.setText(title);
    }

    @OnClick({R.id.btn_1, R.id.btn_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_1:
                isEnter = true;
                dismiss();
                if (mListener != null) {
                    // onEnter runs after dismiss has already seen isEnter as true, so a confirm
                    // never also fires onCance.
                    mListener.onEnter();
                }
                break;
            case R.id.btn_2:
                isEnter = false;
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (!isEnter) {
            if (mListener != null) {
                mListener.onCance();
            }
        }
        isEnter = false;
    }

    public void setOnMessageClickListener(OnMessageClickListener listener) {
        this.mListener = listener;
    }

    public interface OnMessageClickListener {
        void onCance();

        void onEnter();
    }

}
