/*
 * Full-window dialog with a transparent background that shows one status line of text, which
 * updateTip can change at any time.
 */
package com.calvomex.topnews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldarix.account.R;

public class ProgressDialog extends Dialog {
    @BindView(R.id.progress_check_text)
    TextView progressCheckText;

    public ProgressDialog(Context context) {
        this(context,R.style.com_zhuanba_dialog_fullscreen);
    }

    public ProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_progress_layout);
        ButterKnife.bind(this);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The transparent window background leaves only the inflated layout visible over the
        // screen behind it.
        getWindow().setBackgroundDrawableResource(R.color.translate);
    }

    public void updateTip(String tip) {
        // Call on the UI thread, since it sets a view's text.
        progressCheckText.setText(tip);
    }

}
