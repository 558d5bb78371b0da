/*
 * Builds the main screen with the mine tab, once for a logged-in member and once with nobody
 * logged in. It checks what the header and menu show and which screen a tap opens. For the member,
 * the comment request runs before the tab opens, so the gold line reflects server state. Each tap
 * is checked through Robolectric's record of the next started activity, which is not actually run.
 */
package com.calvomex.topnews.fragment;

import static com.calvomex.topnews.NewsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvomex.topnews.NewsTestSupport;
import com.calvomex.topnews.activity.AppLoginActivity;
import com.calvomex.topnews.activity.CollectActivity;
import com.calvomex.topnews.activity.MainActivityActivity;
import com.calvomex.topnews.model.MemberinfoBean;
import com.seldarix.account.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mine tab in the main screen shows the member's profile, gold and menu rows from /v3/memberinfo. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private NewsTestSupport news;
    /**
     * The Robolectric application, used by openMine to build the main screen's intent.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        news = NewsTestSupport.start();
    }

    @After
    public void tearDown() {
        news.stop();
    }

    /** The main screen with its mine tab shown the way its show* methods show a tab. */
    private MainActivityActivity openMine(MineFragment mine) {
        MainActivityActivity main = Robolectric.buildActivity(MainActivityActivity.class,
                MainActivityActivity.getIntent(context)).setup().get();
        main.showFragment(mine);
        // Drains the main looper so the fragment transaction commits and the tab's view exists
        // before callers use getView.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void showsProfileGoldAndMenuOfTheMember() throws Exception {
        // The returned member supplies the mid and sign for the comment request and the nickname
        // expected in the header.
        MemberinfoBean user = news.login("13910000301");
        // A comment earns gold on the server.
        news.get("/v3/commentAdd?mid=" + user.getMid() + "&sign=" + user.getSign() + "&articleid=1001&content=good%20news");
        MineFragment mine = MineFragment.getInstance();
        MainActivityActivity main = openMine(mine);
        LinearLayout menu = mine.getView().findViewById(R.id.mine_menu_linear);
        TextView gold = mine.getView().findViewById(R.id.mine_header_gold);

        // Waits for the menu rows, loaded from /v3/memberinfo, before reading the header fields.
        assertTrue(waitFor(() -> menu.getChildCount() > 0));
        assertEquals(user.getNickname(), ((TextView) mine.getView().findViewById(R.id.mine_header_nickname)).getText().toString());
        assertEquals("金币:5", gold.getText().toString());
        // findViewById returns the first matching view in the tree, so this is the title of the
        // first menu row.
        TextView first = menu.findViewById(R.id.mine_child_title);
        assertEquals("我的收藏", first.getText().toString());
        ((View) first.getParent()).performClick();
        assertEquals(CollectActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutAsksToLogIn() {
        MineFragment mine = MineFragment.getInstance();
        MainActivityActivity main = openMine(mine);
        TextView nickname = mine.getView().findViewById(R.id.mine_header_nickname);
        // With no member logged in, the nickname field shows the log-in prompt, and tapping it
        // opens the log-in screen.
        assertEquals("登陆/注册", nickname.getText().toString());
        nickname.performClick();
        assertEquals(AppLoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
