/*
 * Runs each account screen against the server behind news. AppLoginActivity does a one-tap login
 * using the signin.phone system property, AppLoginActivity2 a password login, AppRegisterActivity
 * an SMS registration, ForgotActivity a password reset, and BindingPhoneNumActivity a WeChat
 * binding. Success is read from the screen finishing and from the user stored in UserConfig; a
 * refusal is read from the latest toast and an empty mid. SMS codes are fetched with
 * news.server.getSmsCode, and every test that sends a code finishes with endCountdown so the 60 s
 * timer runs out inside the test.
 */
package com.calvomex.topnews.activity;

import static com.calvomex.topnews.NewsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.os.Looper;
import android.widget.EditText;

import com.calvomex.topnews.NewsTestSupport;
import com.calvomex.topnews.model.BindBean;
import com.calvomex.topnews.utils.UserConfig;
import com.seldarix.account.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Log in (one tap, password), register with an SMS code, forgot password, bind a
 * phone: each from its own screen against the backend replacement, with the mistakes refused.
 */
@RunWith(RobolectricTestRunner.class)
public class UserAccountTest {

    private NewsTestSupport news;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        news = NewsTestSupport.start();
    }

    @After
    public void tearDown() {
        // Cleared so a number set by one test cannot leak into oneTapWithoutANumberIsRefused,
        // which needs the property unset.
        System.clearProperty("signin.phone");
        news.stop();
    }

    @Test
    public void oneTapLogsInWithThisMachinesNumber() throws Exception {
        // Set before the activity is built, so the number is there whenever the screen reads it.
        System.setProperty("signin.phone", "13910000101");
        AppLoginActivity activity = Robolectric.buildActivity(AppLoginActivity.class,
                AppLoginActivity.getIntent(context)).setup().get();
        click(activity, R.id.login_loginbutton2);

        assertTrue(waitFor(activity::isFinishing));
        assertEquals("13910000101", UserConfig.getConfig().getUserInfo().getName());
        // The one-tap flag is stored as the String "true"; password login leaves "false".
        assertEquals("true", UserConfig.getConfig().getOneKeyLoginFlag());
    }

    @Test
    public void oneTapWithoutANumberIsRefused() throws Exception {
        AppLoginActivity activity = Robolectric.buildActivity(AppLoginActivity.class,
                AppLoginActivity.getIntent(context)).setup().get();
        click(activity, R.id.login_loginbutton2);
        // With no property set, the login fails with a toast and the screen stays open.
        assertTrue(waitFor(() -> "登陆失败".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void passwordLoginRefusesAWrongPassword() throws Exception {
        String mid = news.register("13910000102", "secret1").getMid();
        AppLoginActivity2 activity = Robolectric.buildActivity(AppLoginActivity2.class,
                AppLoginActivity2.getIntent(context)).setup().get();
        EditText phone = activity.findViewById(R.id.login_phone), pwd = activity.findViewById(R.id.login_pwd);
        phone.setText("13910000102");
        pwd.setText("wrong12");
        click(activity, R.id.login_loginbutton);
        assertTrue(waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(activity.isFinishing());
        // A refused password stores no user: the mid stays empty.
        assertTrue(TextUtils.isEmpty(UserConfig.getConfig().getUserInfo().getMid()));

        pwd.setText("secret1");
        click(activity, R.id.login_loginbutton);
        assertTrue(waitFor(activity::isFinishing));
        assertEquals(mid, UserConfig.getConfig().getUserInfo().getMid());
        assertEquals("false", UserConfig.getConfig().getOneKeyLoginFlag());
    }

    @Test
    public void registerNeedsAPhoneAndTheRightSmsCode() throws Exception {
        AppRegisterActivity activity = Robolectric.buildActivity(AppRegisterActivity.class,
                AppRegisterActivity.getIntent(context)).setup().get();
        View sendCode = activity.findViewById(R.id.register_verification_button);
        EditText code = activity.findViewById(R.id.register_verification);
        // Tapped with the phone field empty; the toast is checked at once, without waitFor, so the
        // phone check happens on the click itself.
        click(activity, sendCode.getId());
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        String phone = "13910000103";
        ((EditText) activity.findViewById(R.id.register_phone)).setText(phone);
        click(activity, sendCode.getId());
        // The button turns off right after a valid request and stays off until endCountdown runs
        // the timer out.
        assertFalse("no second code during the countdown", sendCode.isEnabled());
        assertTrue(waitFor(() -> news.server.getSmsCode(phone) != null));
        ((EditText) activity.findViewById(R.id.register_pwd)).setText("secret1");
        ((EditText) activity.findViewById(R.id.register_pwd_enter)).setText("secret1");
        // Picks a code that differs from the server's: "111111" if the real code is "000000",
        // otherwise "000000".
        code.setText("000000".equals(news.server.getSmsCode(phone)) ? "111111" : "000000");
        click(activity, R.id.reister_toregister);
        assertTrue(waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(TextUtils.isEmpty(UserConfig.getConfig().getUserInfo().getMid()));

        code.setText(news.server.getSmsCode(phone));
        click(activity, R.id.reister_toregister);
        assertTrue(waitFor(activity::isFinishing));
        assertEquals(phone, UserConfig.getConfig().getUserInfo().getName());
        // The new account must log in with the chosen password, the server answering code 200.
        assertEquals(200, news.get("/v3/login?name=" + phone + "&password=secret1").get("code").getAsInt());
        endCountdown(sendCode);
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        String phone = "13910000104";
        news.register(phone, "secret1");
        ForgotActivity activity = Robolectric.buildActivity(ForgotActivity.class,
                ForgotActivity.getIntent(context)).setup().get();
        ((EditText) activity.findViewById(R.id.fogrot_phone)).setText(phone);
        View sendCode = activity.findViewById(R.id.forgot_verification_button);
        click(activity, sendCode.getId());
        assertTrue(waitFor(() -> news.server.getSmsCode(phone) != null));
        ((EditText) activity.findViewById(R.id.forgot_verification)).setText(news.server.getSmsCode(phone));
        ((EditText) activity.findViewById(R.id.fogrot_pwd)).setText("newpass1");
        click(activity, R.id.forgot_tomodify);

        assertTrue(waitFor(activity::isFinishing));
        // After the reset the old password gives 400 and the new one 200.
        assertEquals(400, news.get("/v3/login?name=" + phone + "&password=secret1").get("code").getAsInt());
        assertEquals(200, news.get("/v3/login?name=" + phone + "&password=newpass1").get("code").getAsInt());
        endCountdown(sendCode);
    }

    @Test
    public void weChatAccountIsBoundToARegisteredPhone() throws Exception {
        String phone = "13910000105";
        String mid = news.register(phone, "secret1").getMid();
        BindBean weChat = new BindBean("", "wx-union-105", "微信用户", "");
        BindingPhoneNumActivity activity = Robolectric.buildActivity(BindingPhoneNumActivity.class,
                BindingPhoneNumActivity.getIntent(context, weChat)).setup().get();
        ((EditText) activity.findViewById(R.id.register_phone)).setText(phone);
        View sendCode = activity.findViewById(R.id.register_verification_button);
        click(activity, sendCode.getId());
        View pwdRow = activity.findViewById(R.id.binding_pwd_linear);
        // For a phone that is already registered the password row is hidden, so the bind below
        // sends no password.
        assertTrue("a registered phone keeps its password", waitFor(() -> pwdRow.getVisibility() == View.GONE));
        assertTrue(waitFor(() -> news.server.getSmsCode(phone) != null));
        ((EditText) activity.findViewById(R.id.register_verification)).setText(news.server.getSmsCode(phone));
        click(activity, R.id.reister_toregister);

        // The latest toast is the failure message, so a bind the server refuses reports its
        // reason.
        assertTrue(ShadowToast.getTextOfLatestToast(), waitFor(activity::isFinishing));
        assertEquals(mid, UserConfig.getConfig().getUserInfo().getMid());
        assertEquals(200, news.get("/v3/wechatReg?unionid=wx-union-105").get("code").getAsInt());
        endCountdown(sendCode);
    }

    /**
     * Idles first so work posted by the previous step, such as setup or a text change, runs before
     * the click.
     */
    private static void click(android.app.Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /** The 60 s countdown between codes ends and the button takes requests again. */
    private static void endCountdown(View sendCode) {
        // 61 s, one more than the countdown, so its last tick has run before the button is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(sendCode.isEnabled());
    }
}
