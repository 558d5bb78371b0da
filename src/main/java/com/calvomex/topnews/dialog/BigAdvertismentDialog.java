/*
 * A full-screen dialog on a transparent background that shows one advertisement image. Tapping the
 * image or the close control only dismisses it, and nothing is reported to the caller.
 */
package com.calvomex.topnews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldarix.account.R;

public class BigAdvertismentDialog extends Dialog {
    @BindView(R.id.dialog_bigadvertise_image)
    AppCompatImageView dialogBigadvertiseImage;

    public BigAdvertismentDialog(@NonNull Context context) {
        this(context, R.style.com_zhuanba_dialog_fullscreen);
    }

    public BigAdvertismentDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_bigadvertisment_layout);
        ButterKnife.bind(this);
        Window window = getWindow();
        // With a transparent window background, only the layout's own content is drawn over the
        // screen behind.
        window.setBackgroundDrawableResource(R.color.translate);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * Both ids lead to the same dismiss; any separate action for tapping the image would have to
     * be added here.
     */
    @OnClick({R.id.dialog_bigadvertise_image, R.id.dialog_bigadvertise_cance})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_bigadvertise_image:
                dismiss();
                break;
            case R.id.dialog_bigadvertise_cance:
                dismiss();
                break;
        }
    }
}
