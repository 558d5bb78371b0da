/*
 * Screen for changing the password. The three inputs get InputManage helpers, and the consent
 * checkbox switches the submit button's background and the isOk flag. On submit, onClick checks
 * that the new password has at least 6 characters, then that the two entries match, then that
 * consent is checked, and only then passes the user name and both passwords to
 * ModifyPassWordPresenter. The presenter reports back through the two callbacks; it is attached in
 * initView and detached in onDestroy.
 */
package com.calvomex.topnews.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.calvomex.topnews.mvpview.ModifyPassWordMvpView;
import com.calvomex.topnews.presenter.ModifyPassWordPresenter;
import com.calvomex.topnews.utils.UserConfig;

public class ModifyActivity extends BaseFragmentActivity implements ModifyPassWordMvpView {
    @BindView(R.id.maiya_title_left_img)
    ImageView maiyaTitleLeftImg;
    @BindView(R.id.maiya_title_center)
    TextView maiyaTitleCenter; //标题
    @BindView(R.id.modify_consent)
    AppCompatCheckBox modifyConsent;//是否同意用户使用协议
    @BindView(R.id.modify_old_pwd)
    AppCompatEditText modifyOldPwd; //旧密码
    @BindView(R.id.modify_old_delete)
    ImageView modifyOldDelete;
    @BindView(R.id.modify_new_pwd)
    AppCompatEditText modifyNewPwd;
    @BindView(R.id.modify_new_pwd_delete)
    ImageView modifyNewPwdDelete;
    @BindView(R.id.modify_new_pwd_enter)
    AppCompatEditText modifyNewPwdEnter; //确认新密码
    @BindView(R.id.modify_new_pwd_enter_delete)
    ImageView modifyNewPwdEnterDelete;
    @BindView(R.id.modify_showpwd)
    AppCompatTextView modifyShowpwd; //显示密码
    @BindView(R.id.modify_tomodify)
    AppCompatButton modifyTomodify; //修改按钮
    /**
     * Created and attached in initView, detached in onDestroy.
     */
    private ModifyPassWordPresenter modifyPassWordPresenter;//密码修改的控制器

    public static Intent getIntent(Context context) {
        return new Intent(context, ModifyActivity.class);
    }

    @Override
    protected void initView() {
        maiyaTitleLeftImg.setImageResource(R.drawable.nomal_title_back_icon);
        maiyaTitleCenter.setText("修改密码");
        maiyaTitleCenter.setTextSize(17);
        creatPresenter();
        new InputManage(modifyOldPwd, modifyOldDelete);
        new InputManage(modifyNewPwd, modifyNewPwdDelete);
        // The confirm field's helper also gets the show-password view.
        new InputManage(modifyNewPwdEnter, modifyNewPwdEnterDelete, modifyShowpwd);
        modifyConsent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking greys the button and blocks submission; checking gives the orange
                // background and allows it again.
                if (!isChecked) {
                    modifyTomodify.setBackgroundResource(R.drawable.maiya_login_button_graybg);
                    isOk = false;
                } else {
                    modifyTomodify.setBackgroundResource(R.drawable.maiya_login_button_roangebg);
                    isOk = true;
                }
            }
        });
    }

    private void creatPresenter() {
        modifyPassWordPresenter = new ModifyPassWordPresenter(this);
        modifyPassWordPresenter.attach(this);
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_modify;
    }

    /**
     * Starts as true and changes only through the checkbox listener, so onClick also tests
     * isChecked before it submits.
     */
    private boolean isOk = true;  //用户是否同意使用协议

    /**
     * 点击事件
     *
     * @param view 被点击的控件
     */
    @OnClick({R.id.maiya_title_left_img, R.id.modify_tomodify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.maiya_title_left_img:
                finish();
                break;
            case R.id.modify_tomodify:
                // While isOk is false, a click on the button does nothing and shows no message.
                if (isOk) {
                    // All three entries are trimmed; the old password is not checked here and may
                    // be empty.
                    String oldpwd = modifyOldPwd.getText().toString().trim();
                    String newpwd = modifyNewPwd.getText().toString().trim();
                    String enterpwd = modifyNewPwdEnter.getText().toString().trim();
                    // The checks run in order: "12345" fails length with an invalid-password
                    // message, "123456" against "123457" fails the match, and only a valid,
                    // matching pair reaches the consent test.
                    if (checkedPws(newpwd)) {
                        if (checkedEquals(newpwd, enterpwd)) {
                            if (modifyConsent.isChecked()) {
                                modifyPassWordPresenter.modifyPassWord(UserConfig.getConfig().getUserInfo().getName(), oldpwd, newpwd);
                            } else {
                                call2UserWithImage(1, "你未同意用户使用协议");
                            }
                        } else {
                            call2UserWithImage(2, "两次密码不一致");
                        }
                    } else {
                        call2UserWithImage(1, "请输入有效密码");
                    }
                }
                break;
        }
    }

    /**
     * 保证两次输入密码一致
     */
    private boolean checkedEquals(@NonNull String pwd, @NonNull String enterpwd) {
        if (!TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(enterpwd)) {
            if (pwd.equals(enterpwd)) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * 检测有效密码
     */
    private boolean checkedPws(@NonNull String pwd) {
        if (!TextUtils.isEmpty(pwd)) {
            if (pwd.length() >= 6) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * 密码修改失败
     */
    @Override
    public void onModifyPassWordAccountFail(String message) {
        call2UserWithImage(2, "密码修改失败");
    }

    /**
     * 密码修改成功
     */
    @Override
    public void onModifyPassWordAccountOk() {
        call2UserWithImage(0, "密码修改成功");
        // The screen closes right after the success message.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detached after super.onDestroy; this relies on initView having created the presenter.
        modifyPassWordPresenter.detach();
    }
}
