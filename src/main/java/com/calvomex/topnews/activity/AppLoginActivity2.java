/*
 * Phone-and-password login screen, opened from AppLoginActivity, with links to password recovery
 * and registration. Like the one-tap screen, it clears the stored user and posts LOGOUT when it
 * opens. It then sends checked credentials to LoginPresenter, whose callbacks show a failure
 * message, prefill the phone field, move on to phone binding, or post LOGIN and close. InputManage
 * helpers tie each input to its delete button, and the password input also to its show-password
 * toggle. EventBus registration lasts from initView to onDestroy.
 */
package com.calvomex.topnews.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldarix.account.R;
import com.calvomex.topnews.manage.InputManage;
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

public class AppLoginActivity2 extends GiftAndActionActivity implements LoginMvpView {


    @BindView(R.id.maiya_title_left_img)
    ImageView maiyaTitleLeftImg;
    @BindView(R.id.maiya_title_center)
    TextView maiyaTitleCenter;
    @BindView(R.id.login_phone_delete)
    ImageView loginPhoneDelete;
    @BindView(R.id.login_pwd_delete)
    ImageView loginPwdDelete;
    @BindView(R.id.login_showpwd)
    AppCompatTextView loginShowpwd;
    @BindView(R.id.login_phone)
    AppCompatEditText loginPhone;
    @BindView(R.id.login_pwd)
    AppCompatEditText loginPwd;
    private LoginPresenter loginPresenter;


    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, AppLoginActivity2.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void initView() {
        maiyaTitleLeftImg.setImageResource(R.drawable.nomal_title_back_icon);
        maiyaTitleCenter.setText("登陆");
        maiyaTitleCenter.setTextSize(17);
        creatPresenter();
        new InputManage(loginPhone, loginPhoneDelete);
        new InputManage(loginPwd, loginPwdDelete, loginShowpwd);
        EventBus.getDefault().register(this);
        // If clearing the user throws, the stack trace is printed and LOGOUT is not posted, but
        // the screen still opens.
        try {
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
        return R.layout.activity_login2;
    }

    @OnClick({R.id.maiya_title_left_img, R.id.login_loginbutton, R.id.login_tofogot, R.id.login_wexin, R.id.login_toregister})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.login_loginbutton:
                // Both inputs are trimmed before validation, so leading or trailing spaces never
                // count toward the password length.
                String phone = loginPhone.getText().toString().trim();
                String pwd = loginPwd.getText().toString().trim();
                // The progress dialog and request start only after both checks pass; otherwise
                // checkAllLegal has already shown the reason.
                if (checkAllLegal(phone, pwd)) {
                    showProgressDialog("登陆中...");
                    loginPresenter.loginAccount(phone, pwd);
                }
                break;
            case R.id.login_tofogot:
                startActivity(ForgotActivity.getIntent(this));
                break;
            case R.id.login_wexin:
                showProgressDialog("登陆中...");
                toWeixinLogin();
                break;
            case R.id.login_toregister:
                startActivity(AppRegisterActivity.getIntent(this));
                break;
            case R.id.maiya_title_left_img:
                onBackPressed();
                break;
        }
    }


    /**
     * Checks the phone first and the password second, showing only the message of the first rule
     * that fails. Example: a valid phone with password "12345" fails the length rule, shows
     * pwd_empty_tip and returns false, while six or more characters return true.
     */
    private boolean checkAllLegal(String phone, String pwd) {
        boolean flag = false;
        if (!MaiYaUtils.judgePhoneNum(phone)) {
            callToUser(getResources().getString(R.string.phone_tip));
        } else if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
            callToUser(getResources().getString(R.string.pwd_empty_tip));
        } else {
            flag = true;
        }
        return flag;
    }

//////////////////////////////////////////////////////////通用方法////////////////////////////////////////////////////////////

    @Override
    public void onLoginAccountFail(String msg) {
        // An empty message falls back to judgeConnect("登陆失败"), and any other message is shown as
        // given.
        dismissProgressDialogDelay(TextUtils.isEmpty(msg) ? judgeConnect("登陆失败") : msg, false);
    }

    @Override
    public void onLoginAccountOk() {
        // The LOGIN post below also triggers this screen's own onMessageEvent, which finishes it
        // again.
        call2UserWithImage(0, "登陆成功");
        addAlias(UserConfig.getConfig().getUserInfo().getMid());
        EventBus.getDefault().post(new MessageEvent(MessageEvent.Event.LOGIN));
        finish();
    }

    private void addAlias(String mid) {
        if (MaiYaUtils.openPush(0)) {}
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // A LOGIN from either login screen closes this one, so both screens close together.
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
        // Unregisters the subscriber that initView registered, so events stop reaching a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }


    //////////////////////////////////////////////////////////第三方///////////////////////////////////////////////////////////

    public void toWeixinLogin() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void needLoginBinder(String bindkey, String unionid, String nickname, String userpic) {
        // Dismisses the login dialog before opening phone binding, with the presenter's bind key,
        // union ID, nickname and picture packed into a BindBean.
        dissProgressDialog();
        BindBean bindBean = new BindBean(bindkey, unionid, nickname, userpic);
        startActivity(BindingPhoneNumActivity.getIntent(this,bindBean));
    }

    @Override
    public void onInitLoginName(String loginName) {
        // Prefills the phone field and puts the cursor after the text, so an 11-character name
        // places it at index 11; loginName must be non-null because its length is read.
        loginPhone.setText(loginName);
        loginPhone.setSelection(loginName.length());
    }
}
