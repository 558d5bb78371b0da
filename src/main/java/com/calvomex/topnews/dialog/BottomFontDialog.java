/*
 * A bottom sheet for choosing the article text size, with report and not-interested actions, that
 * passes each choice to an OnBottomFontListener. When it opens, it checks the radio button that
 * matches the size stored in UserConfig. The size buttons only notify the listener and leave the
 * sheet open; the confirm, report and unlike buttons close it. The dialog does not store the size
 * itself; the listener receives a key string and the numeric size.
 */
package com.calvomex.topnews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldarix.account.R;
import com.calvomex.topnews.utils.UserConfig;

public class BottomFontDialog extends Dialog {

    @BindView(R.id.font_weak)
    RadioButton fontWeak;
    @BindView(R.id.font_nomal)
    RadioButton fontNomal;
    @BindView(R.id.font_strong)
    RadioButton fontStrong;
    private OnBottomFontListener iListener;
    private int getmTextSize;

    public BottomFontDialog(@NonNull Context context) {
        this(context, 0);
    }

    public BottomFontDialog(@NonNull Context context, int themeResId) {
        // The themeResId argument is not used; the bottom style is always applied.
        super(context, R.style.maiya_bottom_edit_style);
        setContentView(R.layout.dialog_font_layout);
        ButterKnife.bind(this);
        initWindow();
        initDefault();
    }


    private void initWindow() {
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setWindowAnimations(R.style.window_animation_style);
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
        setCanceledOnTouchOutside(true);
    }

    private void initDefault() {
        getmTextSize = UserConfig.getConfig().getmTextSize();
        // Any negative value checks small, zero checks normal and any positive value checks large;
        // a stored -1 gives small and a stored 2 gives large.
        if (getmTextSize < 0) {
            fontWeak.setChecked(true);
        } else if (getmTextSize == 0) {
            fontNomal.setChecked(true);
        } else {
            fontStrong.setChecked(true);
        }
    }


    @OnClick({R.id.font_weak, R.id.font_report, R.id.font_strong, R.id.font_enter, R.id.font_nomal, R.id.font_unlike})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.font_weak:
                if (iListener != null) {
                    // Each size maps to a key and to the same -1/0/1 scale that initDefault reads
                    // back from UserConfig.
                    iListener.onFontSize("ssmall", -1);
                }
                break;
            case R.id.font_nomal:
                if (iListener != null) {
                    iListener.onFontSize("snomal", 0);
                }
                break;
            case R.id.font_strong:
                if (iListener != null) {
                    iListener.onFontSize("sbig", 1);
                }
                break;
            case R.id.font_enter:
                dismiss();
                break;
            case R.id.font_report:
                // The listener is called before dismiss, so it runs while the sheet is still
                // showing.
                if (iListener != null) {
                    iListener.onReport();
                }
                dismiss();
                break;
            case R.id.font_unlike:
                if (iListener != null) {
                    iListener.onUnlike();
                }
                dismiss();
                break;
        }

    }

    public void setOnBottomFontListener(OnBottomFontListener listener) {
        this.iListener = listener;
    }

    public interface OnBottomFontListener {

        void onFontSize(String key, int textSize);

        void onReport();

        void onUnlike();
    }
}
