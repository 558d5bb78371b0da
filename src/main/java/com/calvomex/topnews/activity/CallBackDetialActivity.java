/*
 * Shows one feedback entry whose content and intro text arrive as Intent extras. getIntent packs
 * them, reciveIntent reads them into fields, and initView puts them on screen. The back image and
 * the enter button both close the screen, while the "no" button opens CallBackSubmitActivity and
 * closes this one.
 */
package com.calvomex.topnews.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldarix.account.R;

public class CallBackDetialActivity extends GiftAndActionActivity {
    @BindView(R.id.maiya_title_left_img)
    ImageView maiyaTitleLeftImg;
    @BindView(R.id.maiya_title_center)
    TextView maiyaTitleCenter;
    @BindView(R.id.callback_content)
    TextView callbackContent;
    @BindView(R.id.callback_intro)
    TextView callbackIntro;

    private String mContent;
    private String mIntro;

    /**
     * The "content" and "intro" keys must match the ones read in reciveIntent.
     */
    public static final Intent getIntent(Context context, String content, String intro) {
        Intent intent = new Intent(context, CallBackDetialActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("intro", intro);
        return intent;
    }

    @Override
    protected void reciveIntent(Intent intent) {
        super.reciveIntent(intent);
        // Missing extras leave the fields null, and setText(null) then shows empty text.
        mContent = intent.getStringExtra("content");
        mIntro = intent.getStringExtra("intro");
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_callbackdetial;
    }

    @Override
    protected void initView() {
        maiyaTitleCenter.setText("建议与反馈");
        maiyaTitleCenter.setTextSize(17);
        maiyaTitleLeftImg.setImageResource(R.drawable.nomal_title_back_icon);
        callbackContent.setText(mContent);
        callbackIntro.setText(mIntro);
    }

    @OnClick({R.id.maiya_title_left_img, R.id.callback_enter, R.id.callback_no})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.maiya_title_left_img:
            // Falls through, so back and enter both just finish.
            case R.id.callback_enter:
                finish();
                break;
            case R.id.callback_no:
                startActivity(CallBackSubmitActivity.getIntent(this));
                // Finishing after starting the submit screen keeps this detail out of the back
                // stack, so returning from submission skips it.
                finish();
                break;
        }
    }
}
