/*
 * A bottom action sheet with album, camera and cancel rows. The album and camera rows call an
 * onItemChoseClickListener and then dismiss; cancel only dismisses. The layout is inflated once in
 * the constructor and set as the content before the click listeners are looked up.
 */
package com.calvomex.topnews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.seldarix.account.R;

public class ChoosePhotoDialog extends Dialog {

    private View mPhotographView;
    private View mAlbumView;

    private View dialogView;

    private onItemChoseClickListener choseListener;

    public ChoosePhotoDialog(Context context) {
        this(context, R.style.com_zhuanba_action_dialog_fullscreen);
    }

    public ChoosePhotoDialog(Context context, int theme) {
        super(context, theme);
        dialogView = View.inflate(context, R.layout.dialog_choosephoto_layout, null);
        initDialog();
        initViewClickListeners();
    }

    private void initDialog() {
        setContentView(dialogView);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
        initView();
    }

    private void initView() {
    }

    protected void initViewClickListeners() {
        mAlbumView = dialogView.findViewById(R.id.album_layout);
        mAlbumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (choseListener != null) {
                    // The listener runs before dismiss; with no listener set, a tap just closes
                    // the sheet.
                    choseListener.choseAlbum();
                }
                dismiss();
            }
        });
        // This uses the dialog's own findViewById, which works because initDialog has already set
        // dialogView as the content.
        mPhotographView = findViewById(R.id.photograph_layout);
        mPhotographView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (choseListener != null) {
                    choseListener.chosePhotoGraph();
                }
                dismiss();
            }
        });
        findViewById(R.id.cance_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void setonItemChoseClickListener(onItemChoseClickListener listener) {
        this.choseListener = listener;
    }

    public interface onItemChoseClickListener {
        void choseAlbum();

        void chosePhotoGraph();
    }
}
