/*
 * A bottom-anchored comment input dialog that opens the soft keyboard when it is created, checks
 * the text on send, and reports show, send, dismiss and the unsent draft to an
 * OnEditDialogListener. Showing and hiding the keyboard go through a main-thread Handler. Showing
 * retries every 300 ms until the input method accepts. Hiding removes the keyboard and then closes
 * the dialog window. The dialog registers with EventBus in the constructor, unregisters in
 * dismiss, and closes itself when a COMMENTISSUMBIT event arrives.
 */
package com.calvomex.topnews.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldarix.account.R;
import com.calvomex.topnews.model.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BottomEditDialog extends Dialog {

    @BindView(R.id.footer_comment_edit)
    AppCompatEditText footerCommentEdit;
    /**
     * The what codes of the handler messages; the two only need to differ.
     */
    private static final int INPUT_METHOD_SHOW = 123;
    private static final int INPUT_METHOD_DISAPPEAR = 234;
    private OnEditDialogListener mListener;

    private boolean isSend = false;
    private boolean isCallBack = false;
    private boolean isFinish;
    private InputMethodManager inputMethodManager;

    public BottomEditDialog(@NonNull Context context) {
        this(context, 0);
    }

    public BottomEditDialog(@NonNull Context context, int themeResId) {
        // The themeResId argument is not used here; this theme is always applied.
        super(context, R.style.maiya_nomal_edit_theme);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.nomal_footer_editer);
        ButterKnife.bind(this);
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        initWindow();
        // Registered here and unregistered in dismiss, so the dialog receives events from
        // construction until its first dismiss.
        EventBus.getDefault().register(this);
        // This only queues a message, so the keyboard request runs after the constructor returns,
        // and it may retry until the window can take input.
        showInputMethod(footerCommentEdit);
    }

    private void initWindow() {
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
    }

    @OnClick(R.id.footer_commnet_btn)
    public void onClick() {
        String comment = footerCommentEdit.getText().toString();
        // The trimmed text must be 2 to 200 characters long; " a " trims to 1 character and shows
        // the toast. The untrimmed text is what gets sent.
        if (!TextUtils.isEmpty(comment.trim()) && comment.trim().length() >= 2 && comment.trim().length() <= 200) {
            if (mListener != null) {
                mListener.sendComment(comment);
            }
            // Marks the text as sent, so that dismiss does not hand it back through onDismiss. The
            // button does not close the dialog; the dialog closes when the submit event arrives.
            isSend = true;
        } else {
            Toast.makeText(getContext(), "有效评论字数为2-200个", Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // The dialog closes here, on the posted submit event, and not when the send button is
        // tapped.
        if (event.getmEvent().equals(MessageEvent.Event.COMMENTISSUMBIT)) {
            dismiss();
        }
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            View view = (View) msg.obj;
            if (msg.what == INPUT_METHOD_SHOW) {
                boolean result = inputMethodManager.showSoftInput(view, 0);
                if (!result && totalTime < 1000) {// retry every 300 ms, for up to about a second
                    // totalTime counts the milliseconds waited. Failures at 0, 300, 600 and 900
                    // each schedule a retry; at 1200 the else branch runs even if showSoftInput
                    // still failed.
                    totalTime += 300;
                    // Message.obtain(msg) copies what and obj into a new message, because the
                    // message being handled is recycled after handleMessage returns.
                    Message msg1 = Message.obtain(msg);
                    mHandler.sendMessageDelayed(msg1, 300);
                } else {
                    // isFinish makes the counter reset and the focus request happen only once for
                    // this dialog.
                    if (!isFinish) {
                        totalTime = 0;
                        view.requestFocus();
                        isFinish = true;
                    }
                }
            } else if (msg.what == INPUT_METHOD_DISAPPEAR) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // This calls Dialog.dismiss directly rather than this class's override, so the
                // listener callbacks and the EventBus unregister are not run again.
                BottomEditDialog.super.dismiss();
            }
        }
    };
    /**
     * Retry time in milliseconds, shared by successive show messages.
     */
    private int totalTime;

    public void showInputMethod(View view) {
        sendInputMethodMessage(INPUT_METHOD_SHOW, view);
    }

    public void hideInputMethod(View view) {
        sendInputMethodMessage(INPUT_METHOD_DISAPPEAR, view);
    }


    private void sendInputMethodMessage(int what, View view) {
        Message msg = mHandler.obtainMessage(what);
        msg.obj = view;
        mHandler.sendMessage(msg);
    }


    @Override
    public void show() {
        if (mListener != null) {
            mListener.onDialogWillBeShow();
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // Order of steps: the window closes, onDialogIsDismiss fires, the keyboard hide is queued,
        // then the unsent draft goes to onDismiss.
        super.dismiss();
        if (mListener != null) {
            mListener.onDialogIsDismiss();
        }
        hideInputMethod(footerCommentEdit);
        if (mListener != null && !isSend && !isCallBack) {
            mListener.onDismiss(footerCommentEdit.getText().toString());
        }
        EventBus.getDefault().unregister(this);
    }

    public void setCommentContent(String content) {
        footerCommentEdit.setText(content);
        // Puts the cursor at the end of the new text; content must not be null.
        footerCommentEdit.setSelection(content.length());
    }

    public void setCommentHit(String content) {
        footerCommentEdit.setHint(content);
    }

    /**
     * After this call, closing the dialog no longer passes the draft text to onDismiss.
     */
    public void setIsCallBack() {
        this.isCallBack = true;
    }

    public void setOnEditDialogListener(OnEditDialogListener listener) {
        this.mListener = listener;
    }

    public interface OnEditDialogListener {
        void sendComment(String content);

        void onDismiss(String dialogContent);

        void onDialogWillBeShow();

        void onDialogIsDismiss();
    }
}
