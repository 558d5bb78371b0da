/*
 * Drives the phone-number registration screen. It sets up the title bar and the input helpers for
 * the phone and both password fields, then hands requests to a RegisterPresenter, which answers
 * through the RegisterMvpView callbacks below. Asking for a code checks the phone, disables the
 * code button and starts the inherited countdown before the request goes out. Registering is gated
 * by the consent checkbox and then by checkAllLegal. From initView until onDestroy the activity is
 * registered on the default EventBus, so it closes on any LOGIN event and passes on pop-up data it
 * receives.
 */
package com.calvomex.topnews.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldarix.account.R;
import com.calvomex.topnews.manage.InputManage;
import com.calvomex.topnews.model.MessageEvent;
import com.calvomex.topnews.model.PopBean;
import com.calvomex.topnews.model.VerificationModel;
import com.calvomex.topnews.mvpview.RegisterMvpView;
import com.calvomex.topnews.presenter.RegisterPresenter;
import com.calvomex.topnews.utils.MaiYaUtils;
import com.calvomex.topnews.utils.OnlineConfiguration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppRegisterActivity extends VerificationActivity implements RegisterMvpView {

    @BindView(R.id.maiya_title_left_img)
    ImageView maiyaTitleLeftImg;
    @BindView(R.id.maiya_title_center)
    TextView maiyaTitleCenter;
    @BindView(R.id.register_consent)
    AppCompatCheckBox registerConsent;
    @BindView(R.id.register_phone)
    AppCompatEditText registerPhone;
    @BindView(R.id.register_delete)
    ImageView registerDelete;
    @BindView(R.id.register_verification)
    AppCompatEditText registerVerification;
    @BindView(R.id.register_verification_button)
    AppCompatButton registerVerificationButton;
    @BindView(R.id.register_pwd)
    AppCompatEditText registerPwd;
    @BindView(R.id.register_pwd_delete)
    ImageView registerPwdDelete;
    @BindView(R.id.register_pwd_enter)
    AppCompatEditText registerPwdEnter;
    @BindView(R.id.register_pwd_delete_enter)
    ImageView registerPwdDeleteEnter;
    @BindView(R.id.register_pwd_show)
    AppCompatTextView registerPwdShow;
    @BindView(R.id.register_pwd_enter_show)
    AppCompatTextView registerPwdEnterShow;
    @BindView(R.id.reister_toregister)
    AppCompatButton reisterToregister;
    @BindView(R.id.maiya_title_right)
    TextView maiyaTitleRight;

    /**
     * Created and attached in creatPresenter during initView, and detached in onDestroy; every
     * request from the click handler goes through it.
     */
    private RegisterPresenter registerPresenter;
    private String mVerificationCode;

    /**
     * Mirrors the consent checkbox: the listener sets it false when unchecked and true when
     * checked. It starts true before the checkbox is ever toggled.
     */
    private boolean isOk=true;

    /**
     * Builds a plain explicit intent, with no extras, for starting this screen.
     */
    public static Intent getIntent(Context context){
        Intent intent = new Intent(context, AppRegisterActivity.class);
        return intent;
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        maiyaTitleLeftImg.setImageResource(R.drawable.nomal_title_back_icon);
        maiyaTitleCenter.setTextSize(17);
        maiyaTitleCenter.setText("注册");
        maiyaTitleRight.setText("登陆");

        // The presenter must exist before any click can reach onClick, since both requests go
        // through it.
        creatPresenter();

        // The helpers are constructed but not stored; each gets its edit field and delete icon,
        // and the two password helpers also get their show-password text view.
        new InputManage(registerPhone, registerDelete);//手机号
        new InputManage(registerPwd, registerPwdDelete, registerPwdShow);//密码
        new InputManage(registerPwdEnter, registerPwdDeleteEnter, registerPwdEnterShow);//确定密码

        // The inherited timer instance must exist before the code button's click calls
        // instence.startTimer().
        initTimerInstence();

        // Paired with the unregister in onDestroy; between the two, the @Subscribe methods below
        // receive LOGIN and PopBean events.
        EventBus.getDefault().register(this);

        // Swaps the register button between the grey and orange backgrounds and keeps isOk in
        // step. Unchecking consent blocks registration without disabling the button itself.
        registerConsent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!b) {
                    reisterToregister.setBackgroundResource(R.drawable.maiya_login_button_graybg);
                    isOk=false;
                } else {
                    reisterToregister.setBackgroundResource(R.drawable.maiya_login_button_roangebg);
                    isOk = true;
                }
            }
        });
        // The permission check from VerificationActivity runs last, after the views, timer and
        // presenter are ready.
        super.judgePermission();
    }

    private void creatPresenter() {
        registerPresenter = new RegisterPresenter(this);
        registerPresenter.attach(this);
    }


    /**
     * One handler serves all five ids in this list; the binding class attaches a listener to each
     * of them.
     */
    @OnClick({R.id.register_verification_button, R.id.reister_toregister,R.id.maiya_title_right,R.id.maiya_title_left_img,R.id.deal_tip})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_verification_button:
                hitSoftInput(registerPhone);
                // timeOut comes from VerificationActivity; while it is false a tap only hides the
                // keyboard, which blocks a second request during the countdown.
                if (timeOut) {
                    String phone  = registerPhone.getText().toString().trim();
                    if (MaiYaUtils.judgePhoneNum(phone)) {
                        // The button is disabled and the timer started before the request is sent.
                        registerVerificationButton.setEnabled(false);
                        instence.startTimer();
                        registerPresenter.getVerificationCode(phone, "register");
                    } else {
                        call2UserWithImage(1, getResources().getString(R.string.phone_tip));
                    }

                }

                break;
            case R.id.reister_toregister:
                // While consent is unchecked a tap does nothing and shows no message.
                if(isOk){
                    String phone = registerPhone.getText().toString().trim();
                    String verificationCode = registerVerification.getText().toString().trim();
                    String pwd = registerPwd.getText().toString().trim();
                    String pwdenter = registerPwdEnter.getText().toString().trim();
                    // Only a form that passes every check reaches the presenter; the progress
                    // dialog opened next is closed by either register callback.
                    if (checkAllLegal(phone,verificationCode,pwd,pwdenter)) {
                        registerPresenter.registerAccount(phone,verificationCode,pwd);
                        showProgressDialog("数据获取中...");
                    }
                }
                break;
            case R.id.maiya_title_right:
                startActivity(AppLoginActivity.getIntent(AppRegisterActivity.this));
                break;
            case R.id.maiya_title_left_img:
                finish();
                break;
            case R.id.deal_tip:
                // Opens ActionActivity on the page address held by OnlineConfiguration.
                startActivity(ActionActivity.getNewIntent(this,OnlineConfiguration.getInstance().getPage_ysxy()));
                break;
            default:
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and shows only the first problem as a warning toast:
     * empty phone, then empty code, then an empty password, an empty confirmation or a mismatch.
     * The inputs arrive trimmed, so " abc" and "abc " match. With pwd "abc" and confirmation
     * "abd", the third branch shows the password tip and false is returned.
     */
    private boolean checkAllLegal(String phone,String code,String pwd,String pwdenter) {
        boolean isLegal = false;
        if (TextUtils.isEmpty(phone)) {
            call2UserWithImage(1, getResources().getString(R.string.phone_tip));
        } else if (TextUtils.isEmpty(code)) {
            call2UserWithImage(1, getResources().getString(R.string.verification_tip));
        } else if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(pwdenter)|| (!pwdenter.equals(pwd))) {
            call2UserWithImage(1, getResources().getString(R.string.pwd_tip));
        } else {
            isLegal = true;
        }
        return isLegal;
    }

    @Override
    protected void onDestroy() {
        // The presenter detach and the EventBus unregister follow the superclass teardown, which
        // also dismisses any progress dialog.
        super.onDestroy();
        registerPresenter.detach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onVerificationCodeOk(VerificationModel.DataBean data) {
        // Keeps the code from the server's response; the form still submits the code the user
        // typed.
        mVerificationCode = data.getCode();
    }

    @Override
    public void onVerificationCodeFail(String failMessage) {
        // An empty server message is replaced through judgeConnect: the network-failure text when
        // offline, otherwise a generic failure text.
        call2UserWithImage(2,TextUtils.isEmpty(failMessage)?judgeConnect("验证码获取失败"):failMessage);
    }

    @Override
    public void onRegisterAccountFail(String failMessage) {
        dissProgressDialog();
        // Same fallback as for the code request, after closing the dialog opened by the register
        // tap.
        call2UserWithImage(2,TextUtils.isEmpty(failMessage)?judgeConnect("注册失败"):failMessage);
    }

    @Override
    public void onRegisterAccountOk() {
        dissProgressDialog();
        call2UserWithImage(0, "注册登陆成功");
        // Posting LOGIN lets other subscribed screens react, and this activity's own subscriber
        // receives it as well.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.Event.LOGIN));
        finish();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Any LOGIN event closes this screen, including the one it posts itself on success.
        if (event.getmEvent().equals(MessageEvent.Event.LOGIN)) {
            finish();
        }
    }
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PopBean popBean) {
        OnlineConfiguration.getInstance().setmPopBeanList(popBean);
    }


    @Override
    protected AppCompatButton getVerificationButton() {
        return registerVerificationButton;
    }

    @Override
    protected void onSmsReceiver(String verificationCode) {
        registerVerification.setText(verificationCode);
        registerVerification.setSelection(verificationCode.length());
    }
}
