/*
 * Password-reset screen: the user enters a phone number, requests an SMS code, types a new
 * password and submits. initView creates and attaches a ForgotPresenter, wires input helpers and
 * the consent checkbox, and calls the inherited timer and permission setup. A code-button tap
 * validates the phone, disables the button, starts the countdown and asks the presenter for a
 * "forget" code. Submitting validates all three inputs, shows a progress dialog and calls
 * fogotPassWord. The presenter answers through the ForgotMvpView callbacks, which close the dialog
 * and report the outcome.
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
import com.calvomex.topnews.model.VerificationModel;
import com.calvomex.topnews.mvpview.ForgotMvpView;
import com.calvomex.topnews.presenter.ForgotPresenter;
import com.calvomex.topnews.utils.MaiYaUtils;
import com.calvomex.topnews.utils.OnlineConfiguration;

/**
 * 修改密码
 */
public class ForgotActivity extends VerificationActivity implements ForgotMvpView {
  @BindView(R.id.maiya_title_left_img) ImageView maiyaTitleLeftImg;
  @BindView(R.id.maiya_title_center) TextView maiyaTitleCenter;
  @BindView(R.id.register_consent) AppCompatCheckBox registerConsent;
  @BindView(R.id.forgot_verification) AppCompatEditText forgotVerification;
  @BindView(R.id.forgot_verification_button) AppCompatButton forgotVerificationButton;
  @BindView(R.id.fogrot_phone) AppCompatEditText fogrotPhone;
  @BindView(R.id.fogrot_delete) ImageView fogrotDelete;
  @BindView(R.id.fogrot_pwd) AppCompatEditText fogrotPwd;
  @BindView(R.id.fogrot_pwd_delete) ImageView fogrotPwdDelete;
  @BindView(R.id.fogrot_pwd_show) AppCompatTextView fogrotPwdShow;
  @BindView(R.id.forgot_tomodify) AppCompatButton forgotTomodify;
  private ForgotPresenter forgotPresenter;
  /**
   * Set from the server reply in onVerificationCodeOk; submission sends the typed code, not this
   * value.
   */
  private String mVerificationCode;

  /**
   * Tracks the consent checkbox; starts true, and the submit tap does nothing while it is false.
   */
  private boolean isOk = true;

  public static Intent getIntent(Context context) {
    return new Intent(context, ForgotActivity.class);
  }

  @Override
  protected void initView() {
    maiyaTitleLeftImg.setImageResource(R.drawable.nomal_title_back_icon);
    maiyaTitleCenter.setText("忘记密码");
    maiyaTitleCenter.setTextSize(17);

    creatPresenter();
    new InputManage(fogrotPhone, fogrotDelete);
    new InputManage(fogrotPwd, fogrotPwdDelete, fogrotPwdShow);
    initTimerInstence();
    registerConsent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking greys the submit button and blocks submission; checking restores the orange
        // background and allows it.
        if (!isChecked) {
          forgotTomodify.setBackgroundResource(R.drawable.maiya_login_button_graybg);
          isOk = false;
        } else {
          forgotTomodify.setBackgroundResource(R.drawable.maiya_login_button_roangebg);
          isOk = true;
        }
      }
    });
    super.judgePermission();
  }

  @Override
  protected int getActivityLayout() {
    return R.layout.activity_fogot;
  }

  private void creatPresenter() {
    forgotPresenter = new ForgotPresenter(this);
    // attach registers this activity as the callback view; onDestroy calls detach to undo it.
    forgotPresenter.attach(this);
  }

  /**
   * Checks phone, then code, then password, and shows only the first failing tip. Example: a valid
   * phone, an empty code and a three-character password report only the code tip. The password
   * needs at least 6 characters after trim.
   */
  private boolean checkAllLegal(String phone, String verificationCode, String pwd) {
    boolean legal = false;
    if (!MaiYaUtils.judgePhoneNum(phone)) {
      call2UserWithImage(1, getResources().getString(R.string.phone_tip));
    } else if (TextUtils.isEmpty(verificationCode)) {
      call2UserWithImage(1, getResources().getString(R.string.verification_tip));
    } else if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
      call2UserWithImage(1, getResources().getString(R.string.pwd_empty_tip));
    } else {
      legal = true;
    }
    return legal;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pairs with the attach call in creatPresenter.
    forgotPresenter.detach();
  }

  @Override
  public void onModifyPassWordAccountFail(String error) {
    // Closes the dialog opened on submit; a null or empty error falls back to a fixed message.
    dissProgressDialog();
    call2UserWithImage(2, TextUtils.isEmpty(error) ? "修改失败" : error);
  }

  @Override
  public void onModifyPassWordAccountOk() {
    dissProgressDialog();
    call2UserWithImage(0, "密码修改成功");
    // Finishes only after the success message is shown.
    finish();
  }

  @Override
  public void onVerificationCodeOk(VerificationModel.DataBean body) {
    // Stores the server's code; the field is not read elsewhere here.
    mVerificationCode = body.getCode();
  }

  @Override
  public void onVerificationCodeFail(String msg) {
    call2UserWithImage(2, TextUtils.isEmpty(msg) ? "验证码获取失败" : msg);
  }

  @OnClick({ R.id.maiya_title_left_img, R.id.maiya_title_center, R.id.deal_tip, R.id.forgot_verification_button, R.id.forgot_tomodify })
  public void onClick(View view) {
    String phone;
    String verificationCode;
    String pwd;
    switch (view.getId()) {
      case R.id.maiya_title_left_img:
        finish();
        break;
      case R.id.deal_tip:
        // Opens the page address from OnlineConfiguration in ActionActivity.
        startActivity(ActionActivity.getNewIntent(this, OnlineConfiguration.getInstance().getPage_ysxy()));
        break;
      case R.id.forgot_verification_button:
        hitSoftInput(forgotVerification);
        // A tap only requests a code when the inherited timeOut flag is set; otherwise it is
        // ignored.
        if (timeOut) {
          phone = fogrotPhone.getText().toString().trim();
          if (MaiYaUtils.judgePhoneNum(phone)) {
            // Disabling the button and starting the timer before the request keeps repeat taps
            // from sending duplicate requests.
            forgotVerificationButton.setEnabled(false);
            instence.startTimer();
            forgotPresenter.getVerificationCode(phone, "forget");
          } else {
            call2UserWithImage(1, getResources().getString(R.string.phone_tip));
          }
        }
        break;
      case R.id.forgot_tomodify:
        if (isOk) {
          phone = fogrotPhone.getText().toString().trim();
          verificationCode = forgotVerification.getText().toString().trim();
          pwd = fogrotPwd.getText().toString().trim();
          if (checkAllLegal(phone, verificationCode, pwd)) {
            // The dialog stays open until onModifyPassWordAccountOk or onModifyPassWordAccountFail
            // dismisses it.
            showProgressDialog("数据提交中");
            forgotPresenter.fogotPassWord(phone, verificationCode, pwd);
          }
        }
        break;
    }
  }

  /**
   * Gives the parent class the button it controls during the countdown.
   */
  @Override protected AppCompatButton getVerificationButton() {
    return forgotVerificationButton;
  }

  @Override protected void onSmsReceiver(String verifyCode) {
    // Fills the code field from a received SMS.
    forgotVerification.setText(verifyCode);
    // Puts the cursor at the end of the inserted code.
    forgotVerification.setSelection(verifyCode.length());
  }
}
