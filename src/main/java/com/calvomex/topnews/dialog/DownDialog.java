/*
 * A centred download prompt that asks whether to download a named file, then shows progress and
 * can relabel its button to install. The caller gets the confirm button from getEnterView and
 * attaches its own action to it. setName takes either a plain file name or a header-style string
 * that contains filename=.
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

public class DownDialog extends Dialog {

    @BindView(R.id.download_tip)
    TextView downloadTip;
    @BindView(R.id.download_tip_enter)
    TextView downloadTipEnter;
    @BindView(R.id.download_tip_progress)
    TextView downloadTipProgress;

    public DownDialog(@NonNull Context context) {
        super(context, R.style.com_zhuanba_action_dialog_fullscreen);
        setContentView(R.layout.dialog_download_layout);
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        setCanceledOnTouchOutside(true);
    }

    public void setName(String fileName) {
        downloadTip.setText("是否下载" + getFileName(fileName));
    }

    @OnClick(R.id.download_tip_enter)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * Setting a click listener on this view replaces the one ButterKnife bound, so the dismiss in
     * onViewClicked stops running unless the caller's listener also dismisses.
     */
    public View getEnterView() {

        return downloadTipEnter;
    }

    /**
     * Splits the string on ";" and takes the text after "filename=" in each part that contains
     * "filename". For "attachment; filename=a.apk" the result is "a.apk". If several parts match,
     * the last one wins. A part with "filename" but no "=" throws, and the exception is caught, so
     * the name found so far is kept.
     */
    private String getFileName(String fileName) {
        String needName = fileName;
        try {
            if (fileName.contains("filename")) {
                String[] split = fileName.split(";");
                for (String item : split) {
                    if (item.contains("filename")) {
                        needName = item.split("filename=")[1];
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return needName;
    }

    /**
     * The number is shown as it is with a % sign, so 42 displays "42%"; the progress text becomes
     * visible on the first call.
     */
    public void setProgress(int totalBytes) {
        downloadTipProgress.setVisibility(View.VISIBLE);
        downloadTipProgress.setText(totalBytes + "%");
    }

    public void installApk() {
        downloadTipEnter.setText("安装");
    }
}
