/*
 * Sends user feedback: the trimmed text, with an optional picture, goes to CallBackSubmitPresenter
 * under the user's mid, and onSubmitOpinion reports back. mSubmitting blocks another submit until
 * that answer arrives, success closes the screen, and failure keeps it open for another try.
 */
package com.calvomex.topnews.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldarix.account.R;
import com.calvomex.topnews.mvpview.CallBackSubmitMvpView;
import com.calvomex.topnews.presenter.CallBackSubmitPresenter;
import com.calvomex.topnews.utils.UserConfig;

/**
 * 意见反馈: the user's text, with a picture from the album or camera if one was chosen, goes to
 * the server through CallBackSubmitPresenter; the screen closes once it is taken.
 */
public class CallBackSubmitActivity extends PhotoEventActivity implements CallBackSubmitMvpView, View.OnClickListener {

    private EditText mContent;
    private ImageView mImage;
    private Bitmap mBitmap;
    /**
     * True from a submit until onSubmitOpinion, so repeated taps send the feedback only once.
     */
    private boolean mSubmitting;
    private CallBackSubmitPresenter mPresenter;

    public static Intent getIntent(Context context) {
        return new Intent(context, CallBackSubmitActivity.class);
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_callbacksubmit;
    }

    @Override
    protected void initView() {
        // The parent's setup runs before the views here are looked up.
        super.initView();
        ((TextView) findViewById(R.id.maiya_title_center)).setText("意见反馈");
        mContent = (EditText) findViewById(R.id.callbacksubmit_content);
        mImage = (ImageView) findViewById(R.id.callbacksubmit_image);
        findViewById(R.id.maiya_title_left_img).setOnClickListener(this);
        findViewById(R.id.callbacksubmit_submit).setOnClickListener(this);
        mImage.setOnClickListener(this);
        mPresenter = new CallBackSubmitPresenter(this);
        // The presenter is attached once here and detached in onDestroy.
        mPresenter.attach(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.maiya_title_left_img:
                finish();
                break;
            case R.id.callbacksubmit_image:
                showChooseDialog();
                break;
            case R.id.callbacksubmit_submit:
                submit();
                break;
        }
    }

    private void submit() {
        if (mSubmitting) {
            return;
        }
        String content = mContent.getText().toString().trim();
        // Text that is only spaces counts as empty, so nothing is sent.
        if (content.isEmpty()) {
            call2UserWithImage(1, "请输入反馈内容");
            return;
        }
        mSubmitting = true;
        showProgressDialog("提交中...");
        // A file name is made only when a picture was chosen, e.g. "feedback_1700000000000.jpg";
        // without a picture both it and the bitmap are null.
        String imageName = mBitmap == null ? null : "feedback_" + System.currentTimeMillis() + ".jpg";
        mPresenter.submitOpinion(UserConfig.getConfig().getUserInfo().getMid(), content, mBitmap, imageName);
    }

    @Override
    protected void saveBitmap(Bitmap bimap) {
        // The latest picture replaces any earlier one and is sent with the next submit.
        mBitmap = bimap;
        mImage.setImageBitmap(bimap);
    }

    @Override
    public void onSubmitOpinion(boolean success, String msg) {
        // The flag is cleared on both outcomes, so after a failure the user can submit again.
        mSubmitting = false;
        dissProgressDialog();
        if (success) {
            call2UserWithImage(0, msg);
            finish();
        } else {
            // A null message from the presenter is replaced by a default text.
            call2UserWithImage(2, msg == null ? "提交失败" : msg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter is null if initView never ran.
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }
}
