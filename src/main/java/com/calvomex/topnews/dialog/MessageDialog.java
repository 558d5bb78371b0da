/*
 * Shows a pushed news item in a full-window, centred dialog and reports the user's choice.
 * setMessageData fills the title and body from a NewsBean through a helper that takes a fallback
 * text. The enter button passes that bean to onEnter, and every other dismissal reports onCance.
 * The isEnter flag is set before dismiss runs, which is how the overridden dismiss tells the two
 * cases apart.
 */
package com.calvomex.topnews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldarix.account.R;
import com.calvomex.topnews.model.NewsBean;
import com.calvomex.topnews.mvpview.MessageMvpView;
import com.calvomex.topnews.utils.MaiYaUtils;

public class MessageDialog extends Dialog implements MessageMvpView {

    @BindView(R.id.message_title)
    TextView messageTitle;
    @BindView(R.id.message_context)
    TextView messageContext;
    private NewsBean mNewsBean;
    private OnMessageClickListener mListener;

    public MessageDialog(Context context) {
        this(context, R.style.com_zhuanba_action_dialog_fullscreen);
    }

    public MessageDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_message_layout);
        ButterKnife.bind(this);

        Window window = getWindow();
        // The window fills the screen, and setCanceledOnTouchOutside(false) below keeps taps
        // outside the content from closing it.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 设置数据
     * @param data
     */
    public void setMessageData(NewsBean data) {
        // The bean is kept so the enter button can hand it to the listener; if this is never
        // called, onEnter receives null.
        mNewsBean = data;
        // data must be non-null, and the views must already be bound, which the constructor
        // guarantees.
        messageContext.setText(MaiYaUtils.getSafeString(data.getSmalltext(),data.getTitle()));
        messageTitle.setText(MaiYaUtils.getSafeString(data.getHead_title(),"推送资讯"));
    }

    private boolean isEnter = false;

    @OnClick({R.id.message_cance, R.id.message_enter})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.message_cance:
                isEnter = false;
                dismiss();
                break;
            case R.id.message_enter:
                // Set before dismiss so that the overridden dismiss skips onCance; the listener
                // then gets only onEnter.
                isEnter = true;
                dismiss();
                if (mListener != null){
                    mListener.onEnter(mNewsBean);
                }
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Any dismissal not started by the enter button counts as a cancel, including the cancel
        // button and the back key, which reaches dismiss through cancel.
        if (!isEnter && mListener != null) {
            mListener.onCance();
        }
    }

    public void setOnMessageClickListener(OnMessageClickListener l) {
        mListener = l;
    }

    public interface OnMessageClickListener {
        void onCance();
        void onEnter(NewsBean data);
    }
}
