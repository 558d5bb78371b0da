/*
 * Exercises the launcher and the main screen on a backend started by NewsTestSupport for each
 * test. It covers the first-run guide and config download, bottom-bar fragment reuse and
 * double-back exit, fragment restoration after recreate, and news paging and refresh. It also
 * covers the update check and logout, and the server pop-up, red packet and hourly message reached
 * through the web page's JavaScript bridge. Helpers read the application's started-activity queue
 * and the latest dialog still showing, and waitFor polls for effects of replies that arrive later.
 */
package com.calvomex.topnews.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.calvomex.topnews.NewsTestSupport;
import com.calvomex.topnews.dialog.LogoutTipDialog;
import com.calvomex.topnews.dialog.MessageDialog;
import com.calvomex.topnews.dialog.RedPackageDialog;
import com.calvomex.topnews.dialog.UpdateTipDialog;
import com.calvomex.topnews.dialog.WebDialog;
import com.calvomex.topnews.fragment.AudioFragment;
import com.calvomex.topnews.fragment.MineFragment;
import com.calvomex.topnews.fragment.NewsFragment;
import com.calvomex.topnews.fragment.VideoFragment;
import com.calvomex.topnews.model.MemberinfoBean;
import com.calvomex.topnews.model.MessageEvent;
import com.calvomex.topnews.serviceandreceiver.LongConnectionService;
import com.calvomex.topnews.utils.OnlineConfiguration;
import com.calvomex.topnews.utils.SPUtil;
import com.calvomex.topnews.utils.UserConfig;
import com.google.gson.JsonArray;
import com.seldarix.account.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The news reader from its launcher and its main screen, on the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class NewsReaderStartTest {

    private NewsTestSupport support;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        support = NewsTestSupport.start();
    }

    @After
    public void tearDown() {
        // Lets ButterKnife take clicks again (its debouncing is static) before the next test.
        idle();
        support.stop();
    }

    /** The next activity the app started itself (requests to the system, as for permissions, left out). */
    private Intent nextStarted() {
        Intent next;
        do {
            next = shadowOf(app).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /**
     * Returns the latest dialog only while it is still showing, so a dismissed one never satisfies
     * a waitFor.
     */
    private static Dialog shownDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks the view tree depth-first and skips any view that is not VISIBLE together with its
     * children. A TextView matches only when its text equals the given text exactly.
     */
    private static boolean shows(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * Sends a down event and then an up event, as a real key press would.
     */
    private static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void guideOnFirstRunStartConfigThenMain() throws Exception {
        LovelyActivity guide = Robolectric.buildActivity(LovelyActivity.class).setup().get();
        assertEquals(View.VISIBLE, guide.findViewById(R.id.lovey_button).getVisibility());
        assertEquals(4, ((ViewPager) guide.findViewById(R.id.lovely_viewpager)).getAdapter().getCount());
        // /v3/appStart hands out this server's pages.
        assertTrue(NewsTestSupport.waitFor(() -> (support.base + "/pages/about.html").equals(OnlineConfiguration.getInstance().getGywm())));
        assertEquals(support.base + "/pages/privacy.html", OnlineConfiguration.getInstance().getPage_ysxy());
        assertEquals(support.base + "/pages/report.html", OnlineConfiguration.getInstance().getHyts());
        // The guide waits for its button; no channels chosen yet: the channel choice comes first.
        assertTrue(shadowOf(app).peekNextStartedActivity() == null);
        guide.findViewById(R.id.lovey_button).performClick();
        assertEquals(NewColumnChooseActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // The next launch shows no guide and goes on to the main screen once the config is in.
        LovelyActivity again = Robolectric.buildActivity(LovelyActivity.class).setup().get();
        // The button is gone on the second launch, which shows that the first run was recorded.
        assertEquals(View.GONE, again.findViewById(R.id.lovey_button).getVisibility());
        assertTrue(NewsTestSupport.waitFor(again::isFinishing));
        assertEquals(MainActivityActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void bottomBarShowsEachFragmentOnceAndASecondBackLeaves() {
        MainActivityActivity main = Robolectric.buildActivity(MainActivityActivity.class).setup().get();
        assertTrue(main.mCurrentFragment instanceof NewsFragment);
        // The tabs array and the shown array pair up by index, and the news tab comes last so each
        // round ends back where the screen started.
        int[] tabs = {R.id.main_tab_video, R.id.main_tab_audio, R.id.main_tab_mine, R.id.main_tab_news};
        Class<?>[] shown = {VideoFragment.class, AudioFragment.class, MineFragment.class, NewsFragment.class};
        Fragment[] first = new Fragment[tabs.length];
        // The first round records each fragment instance, and the second round asserts that the
        // same instance is reused rather than created again.
        for (int round = 0; round < 2; round++) {
            for (int i = 0; i < tabs.length; i++) {
                main.findViewById(tabs[i]).performClick();
                idle();
                assertTrue(shown[i].isInstance(main.mCurrentFragment));
                assertTrue(main.mCurrentFragment.isVisible());
                if (round == 0) first[i] = main.mCurrentFragment;
                assertSame(first[i], main.mCurrentFragment);
            }
        }

        // The first back press only shows a toast, and the second press finishes the screen.
        pressBack(main);
        assertFalse(main.isFinishing());
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        pressBack(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void recreatedMainScreenHidesItsRestoredNewsTabOnSwitch() throws Exception {
        ActivityController<MainActivityActivity> controller = Robolectric.buildActivity(MainActivityActivity.class).setup();
        String title = support.get("/v3/index?model=news&catid=0").getAsJsonArray("data").get(0).getAsJsonObject().get("title").getAsString();
        // The test waits until the list shows the first article before recreating, so the news
        // fragment exists when its state is saved and restored.
        assertTrue(NewsTestSupport.waitFor(() -> shows(controller.get().findViewById(R.id.refresh_recyclerview), title)));
        controller.recreate();
        MainActivityActivity main = controller.get();
        main.findViewById(R.id.main_tab_video).performClick();
        idle();
        // The restored NewsFragment is found by its class-name tag and must be hidden once another
        // tab is shown.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(NewsFragment.class.getName()).isHidden());
    }

    @Test
    public void newsListShowsTheSeedArticlesRefreshesAndLoadsMore() throws Exception {
        MainActivityActivity main = Robolectric.buildActivity(MainActivityActivity.class).setup().get();
        JsonArray firstPage = support.get("/v3/index?model=news&catid=0").getAsJsonArray("data");
        String title = firstPage.get(0).getAsJsonObject().get("title").getAsString();
        assertTrue(NewsTestSupport.waitFor(() -> shows(main.findViewById(R.id.refresh_recyclerview), title)));
        RecyclerView list = main.findViewById(R.id.refresh_recyclerview);
        int rows = list.getAdapter().getItemCount();

        // Scrolled to the end, the list asks for the next page: the other 4 seed articles.
        list.scrollToPosition(rows - 1);
        idle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertTrue(NewsTestSupport.waitFor(() -> list.getAdapter().getItemCount() == rows + 4));

        // Past the last page the list shows its end.
        list.scrollToPosition(rows + 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertTrue(NewsTestSupport.waitFor(() -> shows(list, "数据全部加载完毕")));

        // A refresh (as the list's "click to refresh" row asks) finds nothing newer: only its tip.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.Event.ACTIVE2REFRESH_NEW));
        TextView tip = main.findViewById(R.id.list_refresh_tip);
        assertTrue(NewsTestSupport.waitFor(() -> "暂无更新内容".contentEquals(tip.getText())));
        // The refresh shows only its tip, and the row count stays at rows + 4.
        assertEquals(rows + 4, list.getAdapter().getItemCount());
    }

    @Test
    public void updateCheckShowsTheNewerVersionAndLogoutClearsTheUser() throws Exception {
        support.login("13900000014");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivityActivity main = Robolectric.buildActivity(MainActivityActivity.class).setup().get();
        // The main screen checks at start: the server has 278, this is 277.
        assertTrue(NewsTestSupport.waitFor(() -> shownDialog() instanceof UpdateTipDialog));
        Dialog atStart = shownDialog();
        // A needUpdate value of 1 records that the version check found a newer version.
        assertEquals(1, OnlineConfiguration.getInstance().getNeedUpdate());
        atStart.dismiss();

        main.findViewById(R.id.main_tab_mine).performClick();
        idle();
        main.findViewById(R.id.mine_header_setting_relative).performClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, nextStarted()).setup().get();
        assertEquals("有新版本可用", ((TextView) settings.findViewById(R.id.setting_version)).getText().toString());
        settings.findViewById(R.id.setting_check_update).performClick();
        // The settings check must open a new dialog, not the one already dismissed at start.
        assertTrue(NewsTestSupport.waitFor(() -> shownDialog() instanceof UpdateTipDialog && shownDialog() != atStart));
        shownDialog().dismiss();
        idle();

        settings.findViewById(R.id.setting_logout).performClick();
        idle();
        assertTrue(shownDialog() instanceof LogoutTipDialog);
        shownDialog().findViewById(R.id.dialog_logout_enter).performClick();
        // Logout clears the stored mid and closes the settings screen.
        assertTrue(TextUtils.isEmpty(UserConfig.getConfig().getUserInfo().getMid()));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void popUpFromTheServerAndTheHourlyMessage() throws Exception {
        // The main screen binds the message service.
        LongConnectionService service = Robolectric.buildService(LongConnectionService.class).create().get();
        // When the main screen binds LongConnectionService, Robolectric hands it this service's
        // binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LongConnectionService.class), service.onBind(new Intent()));
        MemberinfoBean user = support.login("13910000251");
        ActivityController<MainActivityActivity> controller = Robolectric.buildActivity(MainActivityActivity.class).setup();
        idle();
        // A logged-in start with the bound service shows no dialog at first.
        assertTrue(shownDialog() == null);

        // The task page over the main screen asks for the pop-up through the bridge (the page's
        // script is played): /v3/getpop's pop shows in a WebDialog.
        controller.pause();
        ActivityController<ActionActivity> page = Robolectric.buildActivity(ActionActivity.class,
                ActionActivity.getIntent(app, support.base + "/pages/task.html", 1)).setup();
        // The bridge object the page registers under yuequobject is taken from the shadow WebView
        // and called directly, acting for the page's own script.
        JavaScriptActivity.Chungege bridge = (JavaScriptActivity.Chungege) shadowOf((WebView) page.get()
                .findViewById(R.id.webview)).getJavascriptInterface("yuequobject");
        bridge.openWebDialog();
        assertTrue(NewsTestSupport.waitFor(() -> shownDialog() instanceof WebDialog));
        Dialog pop = shownDialog();
        pop.dismiss();

        // Its red packet: the envelope shows the page's name, opening it credits the money once.
        Matcher m = Pattern.compile("var packet='([^']*)'").matcher(support.text("/pages/task.html"));
        assertTrue(m.find());
        String packet = m.group(1);
        // The same packet is claimed twice. The first claim shows ¥1.88, and the second must fail
        // with a toast.
        for (String claim : new String[] {"first", "second"}) {
            bridge.openMoneyWin(packet);
            idle();
            Dialog envelope = shownDialog();
            assertTrue(envelope instanceof RedPackageDialog);
            assertEquals("新手红包", ((TextView) envelope.findViewById(R.id.redpackage_tipdesc)).getText().toString());
            envelope.findViewById(R.id.dialog_redpackage_relative).performClick();
            // Moves the clock four seconds forward so the opening's delayed steps run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            if (claim.equals("first")) {
                assertTrue(NewsTestSupport.waitFor(() -> envelope.findViewById(R.id.redpackage_ok_relative).getVisibility() == View.VISIBLE));
                assertEquals("¥1.88", ((TextView) envelope.findViewById(R.id.redpackage_ok_money)).getText().toString());
            } else {
                assertTrue(NewsTestSupport.waitFor(() -> "红包领取失败了~".equals(ShadowToast.getTextOfLatestToast())));
            }
            envelope.dismiss();
        }
        // A balance of 1.88 after two claims proves the money was credited only once.
        assertEquals("1.88", support.get("/v3/memberinfo?mid=" + user.getMid()).getAsJsonObject("data").get("money").getAsString());
        page.pause().stop();

        // Back on the main screen an hour after the last ask: the newest article comes as a message.
        SPUtil.put(app, "new_maiya_out_time", System.currentTimeMillis() - 2 * 3600 * 1000L);
        controller.resume();
        assertTrue(NewsTestSupport.waitFor(() -> shownDialog() instanceof MessageDialog));
        // The message dialog must be a new one, not the pop-up dismissed earlier.
        assertNotSame(pop, shownDialog());
        assertEquals("新消息", ((TextView) shownDialog().findViewById(R.id.message_title)).getText().toString());
    }
}
