/*
 * Links a phone number to the account described by the BindBean passed in the launch Intent. The
 * user requests an SMS code, enters it by typing or through onSmsReceiver, optionally enters a
 * password, and submits. Clicks go through onViewClicked to BindingPhoneNumPresenter, and its
 * answers come back through the BindingPhoneNumMvpView callbacks, which close the progress dialog
 * and report the outcome. The consent checkbox gates submission through isOk, and checkAllLegal
 * checks the fields in a fixed order. The activity stays registered with EventBus from onCreate
 * until onDestroy, keeps the latest SimplePopModel it receives, and re-posts it after it is gone.
 */
package com.calvomex.topnews.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldarix.account.R;
import com.calvomex.topnews.manage.InputManage;
import com.calvomex.topnews.model.BindBean;
import com.calvomex.topnews.model.MessageEvent;
import com.calvomex.topnews.model.SimplePopModel;
import com.calvomex.topnews.model.VerificationModel;
import com.calvomex.topnews.mvpview.BindingPhoneNumMvpView;
import com.calvomex.topnews.presenter.BindingPhoneNumPresenter;
import com.calvomex.topnews.utils.MaiYaUtils;
import com.calvomex.topnews.utils.OnlineConfiguration;

import org.greenrobot.eventbus.EventBus;

public class BindingPhoneNumActivity extends VerificationActivity implements BindingPhoneNumMvpView {
    @BindView(R.id.maiya_title_left_img)
    ImageView maiyaTitleLeftImg;
    @BindView(R.id.maiya_title_center)
    TextView maiyaTitleCenter;
    @BindView(R.id.register_phone)
    AppCompatEditText registerPhone;
    @BindView(R.id.register_verification)
    AppCompatEditText registerVerification;
    @BindView(R.id.register_verification_button)
    AppCompatButton registerVerificationButton;
    @BindView(R.id.register_pwd)
    AppCompatEditText registerPwd;
    @BindView(R.id.register_pwd_delete)
    ImageView registerPwdDelete;
    @BindView(R.id.register_pwd_show)
    AppCompatTextView registerPwdShow;
    @BindView(R.id.register_consent)
    AppCompatCheckBox registerConsent;
    @BindView(R.id.reister_toregister)
    AppCompatButton reisterToregister;
    @BindView(R.id.binding_pwd_linear)
    LinearLayout bindingPwdLinear;
    @BindView(R.id.binding_pwd2_linear)
    LinearLayout bindingPwd2Linear;
    @BindView(R.id.register_pwd_enter)
    AppCompatEditText registerPwdEnter;
    @BindView(R.id.register_pwd_delete_enter)
    ImageView registerPwdDeleteEnter;
    @BindView(R.id.register_pwd_enter_show)
    AppCompatTextView registerPwdEnterShow;
    @BindView(R.id.deal_tip)
    TextView dealTip;

    private String mVerificationCode;
    private BindingPhoneNumPresenter bindingPhoneNumPresenter;
    private BindBean mBindBean;

    /**
     * Builds the launch Intent. The BindBean travels as the "bindBean" parcelable extra that
     * onCreate reads back, so both keys must stay identical.
     */
    public static Intent getIntent(Context context, BindBean bindBean) {
        Intent intent = new Intent(context, BindingPhoneNumActivity.class);
        intent.putExtra("bindBean", bindBean);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read after super.onCreate. It stays null if the activity was started without the extra,
        // and that null is then handed to the presenter on submit.
        mBindBean = getIntent().getParcelableExtra("bindBean");
        // Paired with unregister in onDestroy. EventBus throws when the same subscriber registers
        // twice, so this call must not move to a method that can run more than once.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_bindingphonenum_layout;
    }

    @Override
    protected void initView() {
        maiyaTitleLeftImg.setImageResource(R.drawable.nomal_title_back_icon);
        maiyaTitleCenter.setTextSize(17);
        maiyaTitleCenter.setText("绑定手机号");

        // The presenter is created here, during view setup, so it exists before any click handler
        // below can use it.
        createrPresenter();

        new InputManage(registerPhone, registerPwdDelete);
        new InputManage(registerPwd, registerPwdDelete, registerPwdShow);
        new InputManage(registerPwdEnter, registerPwdDeleteEnter, registerPwdEnterShow);

        initTimerInstence();

        // Keeps the submit button's background and the isOk flag in step with the consent box.
        // Unchecking greys the button and makes submit clicks do nothing.
        registerConsent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    reisterToregister.setBackgroundResource(R.drawable.maiya_login_button_graybg);
                    isOk = false;
                } else {
                    reisterToregister.setBackgroundResource(R.drawable.maiya_login_button_roangebg);
                    isOk = true;
                }
            }
        });

        super.judgePermission();
    }

    private void createrPresenter() {
        bindingPhoneNumPresenter = new BindingPhoneNumPresenter(this);
        bindingPhoneNumPresenter.attach(this);
    }

    /**
     * Starts true and only the consent listener changes it, so if the box is never toggled,
     * submission stays enabled.
     */
    private boolean isOk = true;

    @OnClick({R.id.maiya_title_left_img, R.id.register_verification_button, R.id.reister_toregister, R.id.deal_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.maiya_title_left_img:
                finish();
                break;
            case R.id.register_verification_button:
                hitSoftInput(registerVerification);
                // A code is requested only while the inherited timeOut flag is true. The countdown
                // starts before the network request, and an invalid number shows the phone tip
                // without starting the timer or sending anything.
                if (timeOut) {
                    String phone = registerPhone.getText().toString().trim();
                    if (MaiYaUtils.judgePhoneNum(phone)) {
                        instence.startTimer();
                        // The request is sent with the type "register". The reply comes back
                        // through onVerificationCodeOk or onVerificationCodeFail.
                        bindingPhoneNumPresenter.getVerificationCode(phone, "register");
                    } else {
                        call2UserWithImage(1, getResources().getString(R.string.phone_tip));
                    }
                }
                break;
            case R.id.reister_toregister:
                if (isOk) {
                    String phone = registerPhone.getText().toString().trim();
                    String verification = registerVerification.getText().toString().trim();
                    String pwd = registerPwd.getText().toString().trim();
                    String pwdenter = registerPwdEnter.getText().toString().trim();
                    // The progress dialog opened just below is closed only by onLoginAccountOk or
                    // onLoginAccountFail.
                    if (checkAllLegal(phone, verification, pwd, pwdenter)) {
                        bindingPhoneNumPresenter.bindingPhoneNum(mBindBean, phone, verification, pwd, pwdenter);
                        showProgressDialog("数据获取中...");
                    }
                }
                break;
            case R.id.deal_tip:
                // Opens the agreement page in ActionActivity, using the address held by
                // OnlineConfiguration.
                startActivity(ActionActivity.getNewIntent(this,
                        OnlineConfiguration.getInstance().getPage_ysxy()));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The stored popup model is posted 1500 ms after destruction. By then this activity has
        // unregistered below, so it does not receive its own post and another subscriber can
        // handle it.
        if (mSimplePopModel != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(mSimplePopModel);
                }
            }, 1500);
        }
        if (bindingPhoneNumPresenter != null)
            bindingPhoneNumPresenter.detach();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Checking stops at the first failure, which shows a single tip and returns false. Example:
     * phone filled and code empty shows only the verification tip, whatever the passwords hold.
     * Password checks run only while their rows are visible. The second check needs a non-empty
     * value equal to pwd, so "abc" against "abd" shows the mismatch tip.
     */
    private boolean checkAllLegal(String phone, String verification, String pwd, String pwdenter) {
        boolean isLegal = false;
        if (TextUtils.isEmpty(phone)) {
            call2UserWithImage(1, getResources().getString(R.string.phone_tip));
        } else if (TextUtils.isEmpty(verification)) {
            call2UserWithImage(1, getResources().getString(R.string.verification_tip));
        } else if (bindingPwdLinear.getVisibility() == View.VISIBLE && TextUtils.isEmpty(pwd)) {
            call2UserWithImage(1, "请输入密码");
        } else if (bindingPwd2Linear.getVisibility() == View.VISIBLE && (TextUtils.isEmpty(pwdenter) || !pwd.equals(pwdenter))) {
            call2UserWithImage(1, "密码不一致");
        } else {
            isLegal = true;
        }
        return isLegal;
    }

    @Override
    protected AppCompatButton getVerificationButton() {
        return registerVerificationButton;
    }

    @Override
    public void onVerificationCodeOk(VerificationModel.DataBean data) {
        mVerificationCode = data.getCode();
    }

    @Override
    public void onVerificationCodeFail(String msg) {
        // An empty server message falls back to judgeConnect applied to a default failure text.
        call2UserWithImage(2, TextUtils.isEmpty(msg) ? judgeConnect("验证码获取失败") : msg);
    }

    @Override
    public void onJudgePwdShow(boolean isShow) {
        // The presenter decides whether the first password row is shown. That visibility in turn
        // switches the password check in checkAllLegal on or off.
        bindingPwdLinear.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoginAccountFail(String msg) {
        dissProgressDialog();
        call2UserWithImage(2, TextUtils.isEmpty(msg) ? "手机号绑定失败~" : msg);
    }

    @Override
    public void onLoginAccountOk() {
        // Posts a LOGIN MessageEvent before finishing, so other EventBus subscribers learn that
        // the binding completed.
        dissProgressDialog();
        EventBus.getDefault().post(new MessageEvent(MessageEvent.Event.LOGIN));
        call2UserWithImage(0, "手机号绑定成功");
        finish();
    }

    @Override
    public void needLoginBinder(String bindkey, String unionid, String nickname, String userpic) {

    }

    @Override
    public void onInitLoginName(String loginName) {

    }

    private SimplePopModel mSimplePopModel;


    @Override
    public void onMessageEvent(SimplePopModel simple) {
        // Only the most recent model is kept. onDestroy re-posts it.
        mSimplePopModel = simple;
    }

    @Override
    protected void onSmsReceiver(String codes) {
        // Fills the verification field with the received code and places the cursor after its last
        // character.
        registerVerification.setText(codes);
        registerVerification.setSelection(codes.length());
    }
}
