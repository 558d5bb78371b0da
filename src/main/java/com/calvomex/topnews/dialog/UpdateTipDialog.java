/*
 * Centered update prompt that shows the release notes and forwards the update button to
 * OnUpdateClickListener. The caller drives the button label through the download-progress and
 * install stages. setIsFo switches between optional and forced modes. With flag 1, tapping outside
 * cannot close the dialog, and dismissing also calls the listener's onDismiss.
 */
package com.calvomex.topnews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldarix.account.R;
import com.calvomex.topnews.model.UpdateModel;
import com.calvomex.topnews.utils.MaiYaUtils;

public class UpdateTipDialog extends Dialog {

    @BindView(R.id.update_info)
    TextView updateInfo;
    @BindView(R.id.bt_update)
    TextView btUpdate;
    private OnUpdateClickListener iListener;
    /**
     * Set by setIsFo. 0 allows touch-outside cancel. 1 blocks it and makes dismiss call onDismiss.
     * Any other value only blocks touch-outside.
     */
    private int mIsFocuse = 0;

    public UpdateTipDialog(Context context) {
        this(context, 0);
    }

    public UpdateTipDialog(Context context, int themeResId) {
        // themeResId is not used; a fixed fullscreen dialog style is passed instead.
        super(context, R.style.com_zhuanba_action_dialog_fullscreen);
        setContentView(R.layout.dialog_update_layout);
        ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        setCanceledOnTouchOutside(true);
    }

    @OnClick(R.id.bt_update)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_update:
                if (iListener != null) {
                    // The button does not dismiss the dialog; closing is left to the listener.
                    iListener.onEnter();
                }
                break;
        }
    }

    public UpdateTipDialog setUpdateData(UpdateModel.DataBean data) {
        updateInfo.setText(data.getIntro());
        return this;
    }


    public void setOnUpdateClickListener(OnUpdateClickListener l) {
        iListener = l;
    }

    public void setProgress(int progress) {
        // Progress 45, for example, renders as the Chinese prefix followed by 45%.
        btUpdate.setText("下载进度:" + progress + "%");
    }

    public void setIsFo(String isfo) {
        // 0 is the fallback value passed to MaiYaUtils.getSafeInt.
        mIsFocuse = MaiYaUtils.getSafeInt(isfo, 0);
        setCanceledOnTouchOutside(mIsFocuse == 0);
    }

    public void installApk() {
        btUpdate.setText("马上安装");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // super.dismiss runs first; onDismiss is then called only in forced mode.
        if (iListener != null && mIsFocuse == 1) {
            iListener.onDismiss();
        }
    }

    public interface OnUpdateClickListener {
        void onEnter();

        void onDismiss();
    }
}
