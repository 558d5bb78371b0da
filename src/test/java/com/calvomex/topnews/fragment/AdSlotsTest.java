/*
 * Starts the launcher and then the main screen against the local NewsTestSupport server, opens the
 * voice tab and then the video tab, and scrolls each first page to its ad slot. It checks that the
 * slot's view holder stays empty while the row after it still shows. A handler on /106001 counts
 * each request it gets into stats, and the test ends by asserting that count is zero after the
 * activity is torn down. The launcher must run first so the online configuration holds the network
 * ids before the feeds are built.
 */
package com.calvomex.topnews.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvomex.topnews.NewsTestSupport;
import com.calvomex.topnews.activity.LovelyActivity;
import com.calvomex.topnews.activity.MainActivityActivity;
import com.calvomex.topnews.utils.OnlineConfiguration;
import com.calvomex.topnews.viewholder.newsviewholder.OneAdvertisementViewAudioHolder;
import com.calvomex.topnews.viewholder.newsviewholder.OneAdvertisementViewHolder;
import com.seldarix.account.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The ad slots of the voice and video feeds go to the ad networks in their adv_seq (GDT, then
 * InMobi); the stand-ins have no ad, so each slot stays empty, the items around it show, and no
 * ad stat (/106001: an ad shown or clicked) is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSlotsTest {

    private NewsTestSupport news;
    /**
     * Written from the server's handler thread and read on the test thread, hence an
     * AtomicInteger.
     */
    private final AtomicInteger stats = new AtomicInteger();

    @Before
    public void setUp() {
        // A fresh local server per test; tearDown stops it, so handlers registered here do not
        // carry over to another test.
        news = NewsTestSupport.start();
        // Answers 200 with no body (length -1) and only counts, so any ad stat the app sends
        // raises stats.
        news.server.register("/106001", exchange -> {
            stats.incrementAndGet();
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
    }

    @After
    public void tearDown() {
        news.stop();
    }

    /**
     * Returns the refresh list of the first page (pageIndex 0) of the given fragment class, or
     * null while that page or its view does not exist yet; the waitFor calls rely on the null to
     * keep polling.
     */
    private static RecyclerView list(MainActivityActivity main, Class<?> page) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getArguments().getInt("pageIndex") == 0 && f.getView() != null) {
                return f.getView().findViewById(R.id.refresh_recyclerview);
            }
        }
        return null;
    }

    /**
     * Reads a TextView in the row bound at position; that row must be laid out, or
     * findViewHolderForAdapterPosition returns null and this throws.
     */
    private static String title(RecyclerView rows, int position, int id) {
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * An empty slot has no child views in its ad container and its ad tip is GONE, not merely
     * INVISIBLE.
     */
    private static void assertEmptySlot(RecyclerView.ViewHolder slot) {
        assertEquals(0, ((ViewGroup) slot.itemView.findViewById(R.id.ad_container)).getChildCount());
        assertEquals(View.GONE, slot.itemView.findViewById(R.id.ad_tip).getVisibility());
    }

    @Test
    public void slotsWithoutAnAdLeaveTheFeedsWhole() throws Exception {
        // The start config, as the launcher asks for it, brings the networks' ids.
        Robolectric.buildActivity(LovelyActivity.class).setup();
        // Polls until the launcher's config request has filled in in_onesmall_id, so the main
        // screen built next can read the ids.
        assertTrue(NewsTestSupport.waitFor(() -> "1500000000001".equals(OnlineConfiguration.getInstance().getIn_onesmall_id())));

        ActivityController<MainActivityActivity> controller = Robolectric.buildActivity(MainActivityActivity.class,
                MainActivityActivity.getIntent(RuntimeEnvironment.getApplication())).setup();
        MainActivityActivity main = controller.get();
        main.showFragment(AudioFragment.getInstance());
        shadowOf(Looper.getMainLooper()).idle();
        // 4 voice posts + 1 ad slot + 1 footer = 6 items once the first page has loaded.
        assertTrue(NewsTestSupport.waitFor(() -> list(main, AudioListFragment.class) != null
                && list(main, AudioListFragment.class).getAdapter().getItemCount() == 4 + 1 + 1));
        RecyclerView voices = list(main, AudioListFragment.class);
        // Scrolling to 3 binds rows 2 and 3, so the ad slot at 2 asks its networks and the row
        // after it can be read.
        voices.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();   // the networks answer
        assertTrue(voices.findViewHolderForAdapterPosition(2) instanceof OneAdvertisementViewAudioHolder);
        assertEmptySlot(voices.findViewHolderForAdapterPosition(2));
        assertEquals("哼一首老歌", title(voices, 3, R.id.tvStoryContent));

        main.showFragment(VideoFragment.getInstance());
        shadowOf(Looper.getMainLooper()).idle();
        // 3 videos + 1 ad slot + 1 footer = 5 items.
        assertTrue(NewsTestSupport.waitFor(() -> list(main, VideoListFragment.class) != null
                && list(main, VideoListFragment.class).getAdapter().getItemCount() == 3 + 1 + 1));
        RecyclerView videos = list(main, VideoListFragment.class);
        videos.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(videos.findViewHolderForAdapterPosition(2) instanceof OneAdvertisementViewHolder);
        assertEmptySlot(videos.findViewHolderForAdapterPosition(2));
        // isShown is true only if the row and every ancestor are visible, so the row after the
        // empty slot really is on screen.
        assertTrue(videos.findViewHolderForAdapterPosition(3).itemView.isShown());

        controller.pause().stop().destroy();   // releases the GDT views it kept (none)
        // Checked after destroy so that a stat sent while the activity shuts down is counted too.
        assertEquals(0, stats.get());
    }
}
