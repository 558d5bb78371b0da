/*
 * General web page screen whose title follows the page title and whose right button can call clear
 * functions inside the page. Callers pass a URL and an openType. Types 1 and 2 give the right
 * button a label and choose which page JavaScript function it runs, while other values leave it
 * with no action. An HtmlPresenter is attached in initView and detached in onDestroy, which also
 * posts REFRESH_USERINFO over EventBus.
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
import com.calvomex.topnews.model.MessageEvent;
import com.calvomex.topnews.mvpview.HtmlMvpView;
import com.calvomex.topnews.presenter.HtmlPresenter;
import com.calvomex.topnews.utils.MaiYaUtils;

import org.greenrobot.eventbus.EventBus;

public class ActionActivity extends HtmlHandlerImpActivity implements HtmlMvpView {

    @BindView(R.id.maiya_title_left_img)
    ImageView maiyaTitleLeftImg;
    @BindView(R.id.maiya_title_center)
    TextView maiyaTitleCenter;
    @BindView(R.id.maiya_title_right)
    TextView maiyaTitleRight;
    @BindView(R.id.maiya_title_bg)
    RelativeLayout maiyaTitleBg;
    @BindView(R.id.maiya_videotitle_left)
    ImageView maiyaVideotitleLeft;
    @BindView(R.id.maiya_title_right_img)
    ImageView maiyaTitleRightImg;
    @BindView(R.id.maiya_title_frame)
    FrameLayout maiyaTitleFrame;
    private HtmlPresenter htmlPresenter;

    private String mOriginUrl;

    /**
     * Opens with openType 0, so the right button gets no label and no clear action.
     */
    public static Intent getNewIntent(Context context, String originUrl) {
        return getIntent(context, originUrl, 0);
    }

    public static Intent getIntent(Context context, String originUrl, int openType) {
        Intent intent = new Intent(context, ActionActivity.class);
        intent.putExtra("url", originUrl);
        intent.putExtra("openType", openType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }


    @Override
    protected void reciveIntent(Intent intent) {
        try {
            mOriginUrl = intent.getStringExtra("url");
            // mOpenType is an inherited field, and a missing extra reads as 0.
            mOpenType = intent.getIntExtra("openType", 0);
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        maiyaTitleLeftImg.setImageResource(R.drawable.nomal_title_back_icon);
        maiyaTitleCenter.setTextSize(17);
        if (mOpenType == 1 || mOpenType == 2) {
            maiyaTitleRight.setText("清空");
        }
        createPresenter();

        try {
            webview.loadUrl(MaiYaUtils.dealParam(mOriginUrl));
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    protected void dealReOpen() {
        super.dealReOpen();
        webview.loadUrl(MaiYaUtils.dealParam(mOriginUrl));
    }

    private void createPresenter() {
        htmlPresenter = new HtmlPresenter(this);
        htmlPresenter.attach(this);
    }


    /**
     * Runs a page-side function through a javascript: URL: type 1 clears visit history, type 2
     * clears notice history, and any other type does nothing.
     */
    @Override
    protected void clickRightEvent() {
        if (mOpenType == 1) {
            webview.loadUrl("javascript:clearVisitHistory()");
        } else if (mOpenType == 2) {
            webview.loadUrl("javascript:clearNoticeHistory()");
        }
    }

    /**
     * The status is parsed to an int: "1" hides the right button, and any other value, such as
     * "0", shows it.
     */
    @Override
    protected void openAndClose(String status) {
        int code = MaiYaUtils.getSafeInt(status);
        maiyaTitleRight.setVisibility(code == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_html;
    }

    @Override
    protected void receivedTitle(String title) {
        maiyaTitleCenter.setText(title);
    }

    /**
     * htmlPresenter is set only in initView, so detaching here depends on initView having run.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new MessageEvent(MessageEvent.Event.REFRESH_USERINFO));
        htmlPresenter.detach();
    }
}
