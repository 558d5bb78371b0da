/*
 * Covers the account app's launch path: the timed or skipped splash, the first-launch consent
 * dialog and its links, the main tabs' rows and the about screen. Started activities are not run
 * on their own. nextStarted() pulls an intent the app asked to start, and assertStarted() checks
 * its target class. followLink() clicks a span in a TextView and builds PrivacyActivity from the
 * resulting intent to read the text it shows.
 */
package com.seldarix.account;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.seldarix.account.ui.avtivity.AboutUs;
import com.seldarix.account.ui.avtivity.AccountRemindAddActivity;
import com.seldarix.account.ui.avtivity.AddAccountActivity;
import com.seldarix.account.ui.avtivity.MainTabActivity;
import com.seldarix.account.ui.avtivity.PrivacyActivity;
import com.seldarix.account.ui.avtivity.SplashActivity;
import com.seldarix.account.util.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch, privacy consent, main tabs, about. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class AccountStartTest {

    private static Intent nextStarted() {
        // Returns null when no start is recorded.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertStarted(Class<?> activity, Intent intent) {
        assertNotNull(intent);
        assertEquals(activity.getName(), intent.getComponent().getClassName());
    }

    /** Clicks the link span that covers offset in view's text and returns the text PrivacyActivity shows for it. */
    private static String followLink(TextView view, int offset, String from) {
        ((Spanned) view.getText()).getSpans(offset, offset, ClickableSpan.class)[0].onClick(view);
        // The first span covering offset has been clicked (an empty range still matches spans
        // around it); an offset outside every link throws instead.
        Intent intent = nextStarted();
        assertStarted(PrivacyActivity.class, intent);
        // The from extra selects the text: 2 for the user agreement and 1 for the privacy policy,
        // per the assertions below.
        assertEquals(from, intent.getStringExtra("from"));
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        return ((TextView) page.findViewById(R.id.content)).getText().toString();
    }

    @Test
    public void splashReachesMainTabAfterTheDelayOrAtOnceOnSkip() {
        // Skips the consent dialog, so the splash goes straight to its timer.
        SharedPreferencesUtils.putBoolean("appfirst", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 1400 ms nothing has started, and by 1500 ms MainTabActivity has, so the delay lies
        // within that 100 ms window.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(nextStarted());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertStarted(MainTabActivity.class, nextStarted());
        assertTrue(splash.isFinishing());

        SplashActivity skipped = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Skip starts the main tabs at once, without idling.
        skipped.findViewById(R.id.tv_skip).performClick();
        assertStarted(MainTabActivity.class, nextStarted());
        // Two more seconds pass and no timed start follows, so skipping leaves exactly one start.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(nextStarted());
    }

    @Test
    public void firstLaunchAsksConsentDeclineClosesLinksOpenTheTexts() {
        // With no stored flag, this is a first launch.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The splash content is not built until consent is given.
        assertNull(splash.findViewById(R.id.tv_skip));

        TextView text = dialog.findViewById(R.id.pri_con);
        // The two links are 6 characters each, at 107 to 113 and 114 to 120; offsets 110 and 117
        // fall inside them.
        assertEquals("《用户协议》", text.getText().subSequence(107, 113).toString());
        assertEquals("《隐私政策》", text.getText().subSequence(114, 120).toString());
        assertTrue(followLink(text, 110, "2").startsWith("钱小猪记账 用户协议"));
        assertTrue(followLink(text, 117, "1").startsWith("钱小猪记账 隐私政策"));

        dialog.findViewById(R.id.btn_cl).performClick();
        assertTrue(splash.isFinishing());
        // Declining closes the app and leaves the first-launch flag true or unset, so the dialog
        // shows again next time.
        assertTrue(SharedPreferencesUtils.getBoolean("appfirst", true));
    }

    @Test
    public void backLeavesTheConsentDialogOpen() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Back does not dismiss the dialog.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void acceptBuildsTheScreenAndIsRemembered() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Accepting dismisses the dialog and builds the splash content.
        dialog.findViewById(R.id.btn_tr).performClick();
        assertFalse(dialog.isShowing());
        assertNotNull(splash.findViewById(R.id.tv_skip));

        SplashActivity next = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(next.findViewById(R.id.tv_skip));
        // The second launch shows no dialog of its own: the latest dialog is still the first one.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void mainTabsAndTheirRows() {
        SharedPreferencesUtils.putBoolean("appfirst", false);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        TabHost host = main.findViewById(R.id.tab_host);
        // Exactly three tabs.
        assertEquals(3, host.getTabWidget().getTabCount());

        main.findViewById(R.id.iv_add_bill).performClick();
        assertStarted(AddAccountActivity.class, nextStarted());

        host.getTabWidget().getChildTabViewAt(2).performClick();
        shadowOf(getMainLooper()).idle();
        // The list is looked up inside the tab content after switching to tab 2.
        ListView rows = main.findViewById(R.id.tab_content).findViewById(android.R.id.list);
        assertEquals(3, rows.getCount());
        rows.performItemClick(null, 0, 0);
        assertStarted(AccountRemindAddActivity.class, nextStarted());
        // Row 1 starts nothing, while rows 0 and 2 open the reminder editor and the about screen.
        rows.performItemClick(null, 1, 1);
        assertNull(nextStarted());
        rows.performItemClick(null, 2, 2);
        assertStarted(AboutUs.class, nextStarted());
    }

    @Test
    public void aboutShowsTheVersionAndLinks() {
        AboutUs about = Robolectric.buildActivity(AboutUs.class).setup().get();
        assertEquals("版本：2.7.7", ((TextView) about.findViewById(R.id.tv_about_us_content)).getText().toString());
        TextView links = about.findViewById(R.id.priva_cc);
        // Offsets 2 and 9 fall inside this text's agreement and privacy links.
        assertTrue(followLink(links, 2, "2").startsWith("钱小猪记账 用户协议"));
        assertTrue(followLink(links, 9, "1").startsWith("钱小猪记账 隐私政策"));
    }
}
