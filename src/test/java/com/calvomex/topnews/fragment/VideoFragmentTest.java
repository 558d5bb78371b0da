/*
 * Drives the video tab of the main screen against the local test server in two cases. In the
 * first, the server sends its normal column list; the test pages to a second column and opens a
 * video. In the second, the server sends no column data, and the column saved beforehand in the
 * LitePal table must be the one shown. page finds a column's list fragment by its pageIndex
 * argument, and settle replays frames by hand so a ViewPager scroll actually ends.
 */
package com.calvomex.topnews.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.calvomex.topnews.NewsTestSupport;
import com.calvomex.topnews.activity.MainActivityActivity;
import com.calvomex.topnews.activity.NewsContentActivity;
import com.calvomex.topnews.database.VideoColumnTable;
import com.calvomex.topnews.model.NewsBean;
import com.seldarix.account.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** The video tab - its columns from /v3/catAll, a page of videos a column, and a video opened. */
@RunWith(RobolectricTestRunner.class)
public class VideoFragmentTest {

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
     * Returns the VideoListFragment with the matching pageIndex argument, or null until the pager
     * has created it.
     */
    private static VideoListFragment page(MainActivityActivity main, int index) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoListFragment && f.getArguments().getInt("pageIndex") == index) return (VideoListFragment) f;
        }
        return null;
    }

    /** Runs the pager's scroll to its end: Robolectric draws no frames, so computeScroll is called as a frame would. */
    private static void settle(ViewPager pager) {
        // Stops once scrollX equals currentItem × width, e.g. 720 for page 1 of a 720-pixel-wide
        // pager, or after 100 steps of 16 ms, about 1.6 s of simulated time.
        for (int i = 0; i < 100 && pager.getScrollX() != pager.getCurrentItem() * pager.getWidth(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
    }

    @Test
    public void columnsShowTheirVideosAndOneOpens() throws Exception {
        MainActivityActivity main = Robolectric.buildActivity(MainActivityActivity.class,
                MainActivityActivity.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        VideoFragment video = VideoFragment.getInstance();
        main.showFragment(video);
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = video.getView().findViewById(R.id.video_viewpager);
        // Four columns from /v3/catAll.
        assertTrue(NewsTestSupport.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4));
        assertEquals("萌宠", pager.getAdapter().getPageTitle(2).toString());
        // 推荐 loads at once with every video and an ad slot.
        assertTrue(NewsTestSupport.waitFor(() -> page(main, 0) != null
                && page(main, 0).refreshRecyclerview.getAdapter().getItemCount() == 3 + 1 + 1));

        // Moving to 美食 loads that column alone.
        video.videoSmartindicator.getTabAt(1).performClick();
        // The tab click only starts a smooth scroll; until settle completes it, page 1 may not be
        // created or made current.
        settle(pager);
        // One video plus the footer: this column has no ad slot.
        assertTrue(NewsTestSupport.waitFor(() -> page(main, 1) != null
                && page(main, 1).refreshRecyclerview.getAdapter().getItemCount() == 1 + 1));
        // Clicking the first row starts the content screen; the shadow application records the
        // intent instead of launching it.
        page(main, 1).refreshRecyclerview.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent watch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsContentActivity.class.getName(), watch.getComponent().getClassName());
        // The video travels as the Parcelable NewsBean extra named newsBean.
        assertEquals("三分钟学会番茄炒蛋", ((NewsBean) watch.getParcelableExtra("newsBean")).getTitle());
    }

    @Test
    public void anAnswerWithoutColumnsKeepsTheStoredOnes() throws Exception {
        // A column stored before the screen starts, for the shipin model, which the screen must
        // fall back to.
        VideoColumnTable stored = new VideoColumnTable();
        stored.setCatid(7);
        stored.setCatname("美食");
        stored.setModel("shipin");
        stored.save();
        // Replaces the default handler: a request whose query contains shipin gets a code-200
        // answer with no data field, and any other request gets an empty data array.
        news.server.register("/v3/catAll", exchange -> {
            byte[] answer = (exchange.getRequestURI().getQuery().contains("shipin") ? "{\"code\":200}" : "{\"code\":200,\"data\":[]}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        MainActivityActivity main = Robolectric.buildActivity(MainActivityActivity.class,
                MainActivityActivity.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        VideoFragment video = VideoFragment.getInstance();
        main.showFragment(video);
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = video.getView().findViewById(R.id.video_viewpager);
        assertTrue(NewsTestSupport.waitFor(() -> pager.getAdapter() != null));
        // Only the stored column is shown, and the table still holds exactly one row, so the
        // answer without data neither cleared nor duplicated it.
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("美食", pager.getAdapter().getPageTitle(0).toString());
        assertEquals(1, DataSupport.findAll(VideoColumnTable.class).size());
    }
}
