/*
 * One-tap login screen that also links to password login and a policy page. Opening it clears the
 * stored user info and posts LOGOUT. One-tap login then goes through LoginPresenter, which reports
 * back through the LoginMvpView callbacks: a failure shows a message, success announces LOGIN and
 * closes the screen, and needLoginBinder hands off to phone binding. The screen registers with
 * EventBus in initView, unregisters in onDestroy, and closes on any LOGIN event, including one
 * posted from the password screen.
 */
package com.calvomex.topnews.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldarix.account.R;
import com.calvomex.topnews.MaiYaAppliaction;
import com.calvomex.topnews.model.BindBean;
import com.calvomex.topnews.model.MessageEvent;
import com.calvomex.topnews.model.PopBean;
import com.calvomex.topnews.mvpview.LoginMvpView;
import com.calvomex.topnews.presenter.LoginPresenter;
import com.calvomex.topnews.utils.MaiYaUtils;
import com.calvomex.topnews.utils.OnlineConfiguration;
import com.calvomex.topnews.utils.UserConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppLoginActivity extends GiftAndActionActivity implements LoginMvpView {


    @BindView(R.id.maiya_title_left_img)
    ImageView maiyaTitleLeftImg;
    @BindView(R.id.maiya_title_center)
    TextView maiyaTitleCenter;
    private LoginPresenter loginPresenter;


    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, AppLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void initView() {
        maiyaTitleLeftImg.setImageResource(R.drawable.nomal_title_back_icon);
        maiyaTitleCenter.setText("登陆");
        maiyaTitleCenter.setTextSize(17);
        creatPresenter();
        // Registered here and unregistered in onDestroy, so LOGIN and PopBean events reach this
        // screen only while it exists.
        EventBus.getDefault().register(this);
        try {
            // If this throws, the stack trace is printed and LOGOUT is not posted, but the screen
            // still opens.
            UserConfig.getConfig().killUserInfo();
            EventBus.getDefault().post(new MessageEvent(MessageEvent.Event.LOGOUT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void creatPresenter() {
        loginPresenter = new LoginPresenter(this);
        loginPresenter.attach(this);
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.login_error, R.id.maiya_title_left_img, R.id.login_loginbutton2, R.id.deal_tip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_error:
                startActivity(AppLoginActivity2.getIntent(this)); //密码登录
                break;
            case R.id.login_loginbutton2://一键登录
                // The dialog is shown before the network check so that the offline path can
                // dismiss it through onLoginAccountFail.
                showProgressDialog("登陆中...");
                if (!MaiYaUtils.isNetworkAvailable(MaiYaAppliaction.getContext())) {
                    // An empty message makes onLoginAccountFail fall back to the
                    // judgeConnect("登陆失败") text.
                    onLoginAccountFail("");
                } else {
                    loginPresenter.onekeySDK();
                }
                break;
            case R.id.maiya_title_left_img:
                onBackPressed();
                break;
            case R.id.deal_tip:
                // Opens the configured page in ActionActivity with openType 0, so that page has no
                // clear button.
                startActivity(ActionActivity.getNewIntent(this, OnlineConfiguration.getInstance().getPage_ysxy()));
                break;
        }
    }


//////////////////////////////////////////////////////////通用方法////////////////////////////////////////////////////////////

    @Override
    public void onLoginAccountFail(String msg) {
        // Both failure paths, offline and presenter-reported, end here and dismiss the dialog that
        // was shown on click.
        dismissProgressDialogDelay(TextUtils.isEmpty(msg) ? judgeConnect("登陆失败") : msg, false);
    }

    @Override
    public void onLoginAccountOk() {
        // The LOGIN post below also reaches this screen's own subscriber, which calls finish as
        // well.
        call2UserWithImage(0, "登陆成功");
        addAlias(UserConfig.getConfig().getUserInfo().getMid());
        EventBus.getDefault().post(new MessageEvent(MessageEvent.Event.LOGIN));
        finish();
    }

    @Override
    public void onInitLoginName(String loginName) {

    }

    private void addAlias(String mid) {
        if (MaiYaUtils.openPush(0)) {}
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // A LOGIN event from any screen closes this one, so a login completed in AppLoginActivity2
        // also removes this screen.
        if (event.getmEvent().equals(MessageEvent.Event.LOGIN)) {
            finish();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PopBean popBean) {
        // Stores each received PopBean in the shared OnlineConfiguration.
        OnlineConfiguration.getInstance().setmPopBeanList(popBean);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        loginPresenter.detach();
        EventBus.getDefault().unregister(this);
    }


    //////////////////////////////////////////////////////////第三方///////////////////////////////////////////////////////////


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void needLoginBinder(String bindkey, String unionid, String nickname, String userpic) {
        // Closes the progress dialog before opening phone binding, with the presenter's values
        // packed into a BindBean.
        dissProgressDialog();
        BindBean bindBean = new BindBean(bindkey, unionid, nickname, userpic);
        startActivity(BindingPhoneNumActivity.getIntent(this,bindBean));
    }
}
