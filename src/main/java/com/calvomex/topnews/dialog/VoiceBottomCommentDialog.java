/*
 * Bottom-anchored comment box for audio that offers a typed comment or a recorded voice clip.
 * Tapping the text field shows the keyboard through the handler's retrying INPUT_METHOD_SHOW
 * message and hides the record panel. Tapping the mic hides the keyboard and brings back the
 * record panel 300 ms later. The ready-record button starts VoiceCommentActivity from the owning
 * activity, and the clip length comes back through setRecordOver. Valid text goes to
 * OnEditDialogListener, and a COMMENTISSUMBIT event on EventBus closes the dialog.
 */
package com.calvomex.topnews.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldarix.account.R;
import com.calvomex.topnews.activity.VoiceCommentActivity;
import com.calvomex.topnews.model.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 音频直接评论
 */
public class VoiceBottomCommentDialog extends Dialog {

    @BindView(R.id.iv_send_message_button)
    TextView iv_send_message_button;
    @BindView(R.id.et_say_some)
    EditText et_say_some;
    @BindView(R.id.ll_begin_record)
    RelativeLayout ll_begin_record;
    @BindView(R.id.ll_say_some)
    LinearLayout ll_say_some;
    @BindView(R.id.iv_mic)
    ImageView iv_mic;
    @BindView(R.id.iv_ready_record)
    ImageView iv_ready_record;
    @BindView(R.id.record_over)
    RelativeLayout record_over;
    @BindView(R.id.voicelong)
    TextView voicelong;
    @BindView(R.id.cancel)
    ImageView cancel;
    private Context mContext;
    private boolean isSend = false;

    /**
     * Message codes read in handleMessage; they only need to differ from one another.
     */
    private static final int INPUT_METHOD_SHOW = 123;
    private static final int INPUT_METHOD_DISAPPEAR = 234;
    private static final int INPUT_RECORD_BUTTON = 235;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            View view = (View) msg.obj;
            if (msg.what == INPUT_METHOD_SHOW) {
                boolean result = inputMethodManager.showSoftInput(view, 0);
                // Retries every 300 ms while showSoftInput fails. totalTime goes
                // 0→300→600→900→1200, so there are at most four retries before it stops.
                // Message.obtain(msg) copies what and obj, because the message being handled is
                // recycled afterwards.
                if (!result && totalTime < 1000) {
                    totalTime += 300;
                    android.os.Message message = android.os.Message.obtain(msg);
                    mHandler.sendMessageDelayed(message, 300);// 设置300毫秒的时长
                } else {
                    // isFinish is only ever set to true. After the first completion requestFocus
                    // is no longer called.
                    totalTime = 0;
                    if (!isFinish) {
                        view.requestFocus();
                        isFinish = true;
                    }
                }
            } else if (msg.what == INPUT_METHOD_DISAPPEAR) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            } else if (msg.what == INPUT_RECORD_BUTTON) {
                ll_begin_record.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Total retry delay in ms for the current keyboard request; reset to 0 when the retries end.
     */
    private int totalTime;

    private InputMethodManager inputMethodManager;
    private boolean isFinish;
    private OnEditDialogListener mListener;

    public VoiceBottomCommentDialog(Context context) {
        this(context, 0);
        // mContext is set only here, after the two-argument constructor returns. The ready-record
        // click casts it to Activity, so callers pass an Activity.
        this.mContext = context;
    }

    public VoiceBottomCommentDialog(Context context, int themeResId) {
        // themeResId is not used; a fixed comment-edit style is passed instead.
        super(context, R.style.maiya_nomal_voice_comment_edit_theme);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.voice_dialog_detail);
        ButterKnife.bind(this);
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        initWindow();
        // Registered once per instance here; dismiss removes the registration.
        EventBus.getDefault().register(this);
        et_say_some.setCursorVisible(false);//设置输入框中的光标不可见
        et_say_some.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**软键盘显示
                 */
                showInputMethod(et_say_some);
                et_say_some.setCursorVisible(true);
                ll_begin_record.setVisibility(View.GONE);
            }
        });
        iv_mic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**软键盘消失
                 */
                inputMethodManager.hideSoftInputFromWindow(et_say_some.getWindowToken(), 0);
                et_say_some.setCursorVisible(false);
                // The delay gives the keyboard time to close before the record panel appears.
                mHandler.sendEmptyMessageDelayed(INPUT_RECORD_BUTTON, 300);
            }
        });

        iv_ready_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                // The recording result with request code 3000 goes to the host activity's
                // onActivityResult, not to this dialog.
                i.setClass(mContext, VoiceCommentActivity.class);
                ((Activity) mContext).startActivityForResult(i, 3000);
            }
        });
    }

    private void initWindow() {
        Window dialogWindow = getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    /**
     * second 75 gives min 1 and sec 15, shown as "01:15". Each part is zero-padded only when it
     * has one digit, so 6000 seconds shows "100:00".
     */
    public void setRecordOver(int second) {
        record_over.setVisibility(View.VISIBLE);

        int min = second / 60;
        int sec = second % 60;

        String min_string = "" + min;
        if (1 == min_string.length()) {
            min_string = "0" + min_string;
        }
        String sec_string = "" + sec;
        if (1 == sec_string.length()) {
            sec_string = "0" + sec_string;
        }

        /*分 秒*/
        String time = min_string + ":" + sec_string;

        voicelong.setText(time);

        // Re-set on each call. Cancel asks the listener to clear the recorded data, then hides the
        // finished-recording panel.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.clearData();
                record_over.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Edit设置提示回复
     */
    public void setEditText(String nickName) {
        et_say_some.setHint("回复" + nickName);
    }

    @OnClick(R.id.iv_send_message_button)
    public void onClick() {
        String comment = et_say_some.getText().toString();
        // The trimmed length must be 2–200; " a " trims to length 1 and is rejected. The untrimmed
        // text is what gets sent.
        if (TextUtils.isEmpty(comment.trim()) ||
                comment.trim().length() < 2 || comment.trim().length() > 200) {
            Toast.makeText(getContext(), "有效评论字数为2-200个", Toast.LENGTH_SHORT).show();
        } else {
            if (mListener != null) mListener.sendComment(comment);
            isSend = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Delivered on the main thread; only the COMMENTISSUMBIT event closes the dialog.
        if (event.getmEvent().equals(MessageEvent.Event.COMMENTISSUMBIT)) {
            dismiss();
        }
    }

    public void showInputMethod(View view) {
        sendInputMethodMessage(INPUT_METHOD_SHOW, view);
    }


    /**
     * Goes through the handler rather than calling showSoftInput directly, so the retry logic in
     * handleMessage applies.
     */
    private void sendInputMethodMessage(int messageType, View view) {
        android.os.Message message = mHandler.obtainMessage(messageType);
        message.obj = view;
        mHandler.sendMessage(message);
    }

    @Override
    public void show() {
        super.show();

    }

    @Override
    public void dismiss() {
        super.dismiss();
        isSend = false;
        // Pairs with the register call in the constructor.
        EventBus.getDefault().unregister(this);
    }

    public void setOnEditDialogListener(OnEditDialogListener onEditDialogListener) {
        mListener = onEditDialogListener;
    }

    public interface OnEditDialogListener {
        void sendComment(String comment);

        void clearData();
    }

}
