/*
 * Runs the first-run channel wheel with two picks and checks what is stored. The stored channel
 * rows must keep the fixed channels first, then the picks in the order chosen, then the rest. The
 * recommend preference must hold the two choices. The main screen opened afterwards must then lead
 * with an article from the chosen channels. Because the wheel animates without end, Choreographer
 * is paused and frame() moves the clock in 20 ms steps inside every waitFor.
 */
package com.calvomex.topnews.activity;

import static com.calvomex.topnews.NewsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calvomex.topnews.NewsTestSupport;
import com.calvomex.topnews.database.NewsColumnTable1;
import com.calvomex.topnews.model.NewsBean;
import com.calvomex.topnews.utils.OnlineConfiguration;
import com.seldarix.account.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * On the first run, the channel wheel of NewColumnChooseActivity keeps the chosen channels after the
 * fixed ones and tells the server's recommend list what the reader likes.
 */
@RunWith(RobolectricTestRunner.class)
public class NewColumnChooseTest {

    private NewsTestSupport news;

    @Before
    public void setUp() {
        news = NewsTestSupport.start();
    }

    @After
    public void tearDown() {
        news.stop();
    }

    /**
     * Clicks the first view whose text matches the name, and throws if the wheel has not built one
     * yet.
     */
    private static void choose(View wheel, String name) {
        ArrayList<View> found = new ArrayList<>();
        wheel.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /**
     * Always returns true, so it can lead an && chain inside waitFor and move the clock on each
     * poll.
     */
    private static boolean frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return true;
    }

    @Test
    public void chosenChannelsComeFirstAndShapeTheRecommendList() throws Exception {
        // The wheel animates without end: frames (and the messages queued behind a pending layout)
        // run only as the clock is moved on by frame(), so that idling ends.
        ShadowChoreographer.setPaused(true);
        ActivityController<NewColumnChooseActivity> controller = Robolectric.buildActivity(NewColumnChooseActivity.class,
                NewColumnChooseActivity.getIntent(RuntimeEnvironment.getApplication())).setup();
        NewColumnChooseActivity wheel = controller.get();
        View menu = wheel.findViewById(R.id.circlemenu);
        // Waits until the wheel has built its items, using a view tagged menu=3 as the sign.
        assertTrue(waitFor(() -> frame() && menu.findViewWithTag("menu=3") != null));
        choose(menu, "财经");
        choose(menu, "体育");
        wheel.findViewById(R.id.newcolumnchoose_enter).performClick();
        assertTrue(waitFor(() -> frame() && wheel.isFinishing()));
        // The activity is destroyed before the database is read, so its teardown has run.
        controller.destroy();

        List<NewsColumnTable1> rows = DataSupport.findAll(NewsColumnTable1.class);
        // Sorting uses NewsColumnTable1's own ordering, which the expected list shows places the
        // chosen channels right after the two fixed ones.
        Collections.sort(rows);
        List<String> saved = new ArrayList<>();
        for (NewsColumnTable1 row : rows) saved.add(row.getCatname() + row.getIsSelect());
        assertEquals("[推荐1, 热点1, 财经1, 体育1, 科技1, 生活1]", saved.toString());
        assertEquals("3,4", OnlineConfiguration.getInstance().getPreference());

        Intent main = shadowOf(wheel).getNextStartedActivity();
        MainActivityActivity mainScreen = Robolectric.buildActivity(MainActivityActivity.class, main).setup().get();
        assertTrue(waitFor(() -> frame() && mainScreen.findViewById(R.id.refresh_recyclerview) != null
                && ((RecyclerView) mainScreen.findViewById(R.id.refresh_recyclerview)).getChildCount() > 1));   // more than the loading row
        ((RecyclerView) mainScreen.findViewById(R.id.refresh_recyclerview)).getChildAt(0).performClick();
        Intent opened = shadowOf(mainScreen).getNextStartedActivity();
        while (opened.getComponent() == null) opened = shadowOf(mainScreen).getNextStartedActivity();   // past the permission request
        NewsBean first = opened.getParcelableExtra("newsBean");
        assertEquals("1003", first.getId());   // the newest 财经 or 体育 article, not the newest of all
    }
}
