/*
 * Changes the password on the settings screen against a per-test backend, with the PHONE account
 * logged in during setUp. A wrong old password must leave the screen open and must not change the
 * stored password. The account's real password, secret1, then closes the screen with a success
 * toast, and the new password works for login.
 */
package com.calvomex.topnews.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.calvomex.topnews.NewsTestSupport;
import com.seldarix.account.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Change the password from the settings screen's ModifyActivity. */
@RunWith(RobolectricTestRunner.class)
public class ModifyActivityTest {

    private static final String PHONE = "13920000151";
    private NewsTestSupport news;

    @Before
    public void setUp() throws Exception {
        news = NewsTestSupport.start();
        news.login(PHONE);
    }

    @After
    public void tearDown() {
        news.stop();
    }

    /**
     * Fills the new-password field and its confirmation with the same value, so only the old
     * password decides the outcome. The idle runs posted work, but the server reply arrives later,
     * so callers wait for its effects.
     */
    private static void submit(ModifyActivity screen, String old, String fresh) {
        ((EditText) screen.findViewById(R.id.modify_old_pwd)).setText(old);
        ((EditText) screen.findViewById(R.id.modify_new_pwd)).setText(fresh);
        ((EditText) screen.findViewById(R.id.modify_new_pwd_enter)).setText(fresh);
        screen.findViewById(R.id.modify_tomodify).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void wrongOldPasswordIsRefusedAndTheRightOneChangesIt() throws Exception {
        ModifyActivity screen = Robolectric.buildActivity(ModifyActivity.class, ModifyActivity.getIntent(
                RuntimeEnvironment.getApplication())).setup().get();

        submit(screen, "wrong99", "newpass2");
        assertTrue(NewsTestSupport.waitFor(() -> "密码修改失败".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(screen.isFinishing());
        // Logging in with the new password still returns 400, which proves the refused attempt
        // changed nothing.
        assertEquals(400, news.get("/v3/login?name=" + PHONE + "&password=newpass2").get("code").getAsInt());

        submit(screen, "secret1", "newpass2");
        assertTrue(NewsTestSupport.waitFor(screen::isFinishing));
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // Now the same login returns 200, so the change reached the server.
        assertEquals(200, news.get("/v3/login?name=" + PHONE + "&password=newpass2").get("code").getAsInt());
    }
}
