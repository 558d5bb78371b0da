/*
 * Web page screen that loads a URL from its launch intent into the inherited webview, hides the
 * standard title bar and draws its back button over a round background. getIntent stores the URL
 * under "url", and reciveIntent reads it into mOriginUrl before initView loads it. dealReOpen
 * loads that same URL again.
 */
package com.calvomex.topnews.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.seldarix.account.R;
import com.calvomex.topnews.utils.MaiYaUtils;

public class Action1Activity extends HtmlHandlerImpActivity {

    @BindView(R.id.maiya_title_left_img)
    ImageView maiyaTitleLeftImg;
    @BindView(R.id.maiya_title_center)
    TextView maiyaTitleCenter;
    @BindView(R.id.maiya_title_bg)
    RelativeLayout maiyaTitleBg;
    @BindView(R.id.maiya_videotitle_left)
    ImageView maiyaVideotitleLeft;
    @BindView(R.id.maiya_title_frame)
    FrameLayout maiyaTitleFrame;
    private String mOriginUrl;


    /**
     * The NEW_TASK flag lets callers start this screen from a non-Activity context such as the
     * application.
     */
    public static Intent getIntent(Context context, String originUrl) {
        Intent intent = new Intent(context, Action1Activity.class);
        intent.putExtra("url", originUrl);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void reciveIntent(Intent intent) {
        try {
            mOriginUrl = intent.getStringExtra("url");
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_html;
    }

    @Override
    protected void initView() {
        super.initView();
        maiyaTitleBg.setVisibility(View.GONE);
        maiyaVideotitleLeft.setImageResource(R.drawable.activity1_top_back);

        // Moves the back-button frame in from the top and left edges by the same
        // MaiYaUtils.px(this, 30) value on both sides.
        FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams) maiyaTitleFrame.getLayoutParams();
        titleParams.topMargin = MaiYaUtils.px(this,30);
        titleParams.leftMargin = MaiYaUtils.px(this,30);
        maiyaTitleFrame.setLayoutParams(titleParams);

        FrameLayout.LayoutParams bgParams = new FrameLayout.LayoutParams(MaiYaUtils.px(this, 42), MaiYaUtils.px(this, 42));

        View bgView = new View(this);
        bgView.setLayoutParams(bgParams);

        bgView.setBackgroundResource(R.drawable.ic_clear_black_bg);
        // Index 0 puts the background view behind the frame's existing children, because a
        // FrameLayout draws its children in order.
        maiyaTitleFrame.addView(bgView,0);

        webview.setVerticalScrollBarEnabled(false);

        try {
            webview.loadUrl(MaiYaUtils.dealParam(mOriginUrl));
        } catch (Exception e) {
            finish();
        }
    }

    /**
     * Tapping this back control closes the screen.
     */
    @Override
    protected void dealVideoLeft() {
        finish();
    }

    @Override
    protected void dealReOpen() {
        // super runs first, then the stored URL is loaded again through the same dealParam step
        // that initView uses.
        super.dealReOpen();
        webview.loadUrl(MaiYaUtils.dealParam(mOriginUrl));
    }
}
