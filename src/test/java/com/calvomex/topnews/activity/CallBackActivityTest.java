/*
 * Robolectric test of the feedback flow against the in-process backend with a logged-in user: the
 * question list, one question's answer, the "not solved" path to the submit form, the
 * empty-content check, a submission, and the reopened list showing the new entry. Each screen is
 * built from the Intent that the screen before it started, read through
 * shadowOf(...).getNextStartedActivity().
 */
package com.calvomex.topnews.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

import java.util.ArrayList;

/** Feedback - the question list, one answer, and a submission that then shows under 我的反馈. */
@RunWith(RobolectricTestRunner.class)
public class CallBackActivityTest {

    private NewsTestSupport news;

    @Before
    public void setUp() throws Exception {
        news = NewsTestSupport.start();
        // Runs before each test; tearDown's stop logs the user out again and stops the server.
        news.login("13920000171");
    }

    @After
    public void tearDown() {
        news.stop();
    }

    private static CallBackActivity openList() throws Exception {
        return Robolectric.buildActivity(CallBackActivity.class, CallBackActivity.getIntent(RuntimeEnvironment.getApplication()))
                .setup().get();
    }

    /**
     * Searches the whole window for views whose text contains text, ignoring case, and answers the
     * first one or null.
     */
    private static View withText(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    @Test
    public void answerIsShownAndFeedbackIsSubmittedAndListed() throws Exception {
        CallBackActivity list = openList();
        // The list fills from the server's answer, so waitFor runs the main looper until the
        // question is shown.
        assertTrue(NewsTestSupport.waitFor(() -> withText(list, "忘记密码怎么办？") != null));

        withText(list, "忘记密码怎么办？").performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        CallBackDetialActivity detail = Robolectric.buildActivity(CallBackDetialActivity.class, next).setup().get();
        assertEquals("在登录页点击忘记密码，用手机验证码重设即可。",
                ((TextView) detail.findViewById(R.id.callback_intro)).getText().toString());

        // "Not solved" goes on to the submit form.
        detail.findViewById(R.id.callback_no).performClick();
        // The detail screen closes itself as it starts the submit form.
        assertTrue(detail.isFinishing());
        next = shadowOf(detail).getNextStartedActivity();
        CallBackSubmitActivity submit = Robolectric.buildActivity(CallBackSubmitActivity.class, next).setup().get();
        submit.findViewById(R.id.callbacksubmit_submit).performClick();
        // An empty submission is refused with a toast and the form stays open.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(submit.isFinishing());
        ((EditText) submit.findViewById(R.id.callbacksubmit_content)).setText("验证码一直收不到");
        submit.findViewById(R.id.callbacksubmit_submit).performClick();
        // The form closes only once the server's answer arrives on the main looper.
        assertTrue(NewsTestSupport.waitFor(submit::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // The seed's two groups, then 我的反馈 (and the list's footer).
        CallBackActivity again = openList();
        RecyclerView groups = again.findViewById(R.id.refresh_recyclerview);
        // Four items: the two seed groups, 我的反馈 and the footer.
        assertTrue(NewsTestSupport.waitFor(() -> groups.getAdapter().getItemCount() == 4));
        // Only laid-out rows exist as views, so position 2 is brought into view before its text is
        // searched for.
        groups.scrollToPosition(2);
        assertTrue(NewsTestSupport.waitFor(() -> withText(again, "验证码一直收不到") != null));
        assertTrue(withText(again, "我的反馈") != null);
    }
}
