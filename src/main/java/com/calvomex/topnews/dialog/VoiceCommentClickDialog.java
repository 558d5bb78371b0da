/*
 * Bottom action sheet for a comment offering reply, report and close. Reply and report call the
 * matching OnClickDialogListener method and then dismiss, while close only dismisses. show
 * registers with EventBus and dismiss unregisters, so a COMMENTISSUMBIT event closes the sheet
 * only while it is showing.
 */
package com.calvomex.topnews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldarix.account.R;
import com.calvomex.topnews.model.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoiceCommentClickDialog extends Dialog {
    /**
     * The inflated root is passed to setContentView, so ButterKnife finds the click ids in it.
     */
    private View inflate;
    private Context mContext;
    private OnClickDialogListener mListener;

    public VoiceCommentClickDialog(Context context) {
        this(context, 0);
        mContext = context;
    }

    public VoiceCommentClickDialog(Context context, int themeResId) {
        // themeResId is not used; the ActionSheetDialogStyle style is passed instead.
        super(context, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(context).inflate(R.layout.voice_comment_click_dialog, null);
        setCanceledOnTouchOutside(true);
        setContentView(inflate);
        ButterKnife.bind(this);
        initWindow();
    }

    private void initWindow() {
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With BOTTOM gravity, a y offset of 20 lifts the window 20 pixels off the bottom edge.
        lp.y = 20;
        dialogWindow.setAttributes(lp);
    }

    @OnClick({R.id.reply, R.id.report, R.id.off})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reply:
                // The listener must be set before the sheet is shown; reply and report call it
                // without a null check.
                mListener.onClickDialogReply();
                dismiss();
                break;
            case R.id.report:
                mListener.onClickDialogReport();
                dismiss();
                break;
            case R.id.off:
                dismiss();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getmEvent().equals(MessageEvent.Event.COMMENTISSUMBIT)) {
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
        // The isRegistered check avoids the exception EventBus throws when a subscriber registers
        // twice, as happens if show is called again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }

    public void setOnClickDialogListener(OnClickDialogListener onClickDialogListener) {
        mListener = onClickDialogListener;
    }


    public interface OnClickDialogListener {
        void onClickDialogReply();

        void onClickDialogReport();
    }

}
