/*
 * Checks the my-records screen's three tabs: posts, comments on posts, and collected posts. The
 * test first seeds the backend through its own HTTP API with a multipart voice upload, a comment
 * and a favourite. It then opens the screen and waits for each tab's fragment to show the expected
 * text. Afterwards it adds more data and posts an ACTIVE2REFRESH_VIDEO event on EventBus to check
 * that the open tabs reload without the screen being rebuilt.
 */
package com.calvomex.topnews.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.calvomex.topnews.NewsTestSupport;
import com.calvomex.topnews.fragment.MyAudioListFragment;
import com.calvomex.topnews.fragment.MyAudioReplyListFragment;
import com.calvomex.topnews.model.MessageEvent;
import com.calvomex.topnews.smarttablayout.SmartTabLayout;
import com.seldarix.account.R;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;

/** My voice posts - what I posted, my comments on posts and what I collected, one tab each. */
@RunWith(RobolectricTestRunner.class)
public class MyRecordActivityTest {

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
     * Finds a tab's fragment by its pageIndex argument. The default of -1 keeps fragments without
     * that argument from matching index 0, and only the two list fragment types count. It returns
     * null if the page has not been created yet.
     */
    private static Fragment page(MyRecordActivity screen, int index) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("pageIndex", -1) == index
                    && (f instanceof MyAudioListFragment || f instanceof MyAudioReplyListFragment)) return f;
        }
        return null;
    }

    /**
     * Reports false while the page or its view does not exist yet, so waitFor simply keeps
     * polling.
     */
    private static boolean shows(MyRecordActivity screen, int index, String text) {
        Fragment page = page(screen, index);
        ArrayList<View> found = new ArrayList<>();
        if (page != null && page.getView() != null) page.getView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** Picks a tab and runs the pager's scroll to its end (Robolectric draws no frames). */
    private static void tab(MyRecordActivity screen, int index) {
        SmartTabLayout tabs = screen.findViewById(R.id.audio_smartindicator);
        ViewPager pager = screen.findViewById(R.id.audio_viewpager);
        tabs.getTabAt(index).performClick();
        // A tab has been reached when the scroll equals index times the pager width, so tab 2 on a
        // 1080-pixel pager ends at 2160. Each pass moves the clock 16 ms and steps the scroller.
        // The cap of 100 passes, about 1.6 s, stops the loop from running forever if the pager
        // never arrives.
        for (int i = 0; i < 100 && pager.getScrollX() != index * pager.getWidth(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
    }

    @Test
    public void myPostsCommentsAndCollectsHaveTheirTabs() throws Exception {
        // Registering someone else first means the tested member's mid is not the first one
        // issued, so code that assumes the first member would fail.
        news.register("13920000220", "secret1");   // someone else first: my mid is not the first one
        String mid = news.login("13920000221").getMid();
        // The upload carries 64 zero bytes as the audio part, and its title is the text tab 0 must
        // show.
        RequestBody post = new MultipartBuilder().type(MultipartBuilder.FORM)
                .addFormDataPart("mid", mid).addFormDataPart("title", "我的第一条语音").addFormDataPart("lenth", "3")
                .addFormDataPart("volumn", "[3,6,9]").addFormDataPart("yychid", "21")
                .addFormDataPart("myrecord", "recoder.aac", RequestBody.create(MediaType.parse("audio/aac"), new byte[64])).build();
        new OkHttpClient().newCall(new Request.Builder().url(news.base + "/v3/yuyinAdd").post(post).build()).execute();
        // The comment text is URL-encoded because it is Chinese text placed in a query string.
        news.get("/v3/commentAdd?model=yuyin&articleid=5001&mid=" + mid + "&content=" + URLEncoder.encode("真好听", "UTF-8"));
        news.get("/v3/mbfavaAdd?model=yuyin&artid=5002&mid=" + mid);

        MyRecordActivity screen = Robolectric.buildActivity(MyRecordActivity.class,
                MyRecordActivity.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(NewsTestSupport.waitFor(() -> shows(screen, 0, "我的第一条语音")));
        tab(screen, 1);
        // The comment on article 5001 must appear together with that article's title on the
        // comments tab.
        assertTrue(NewsTestSupport.waitFor(() -> shows(screen, 1, "真好听") && shows(screen, 1, "今天的好心情")));
        tab(screen, 2);
        assertTrue(NewsTestSupport.waitFor(() -> shows(screen, 2, "小狐狸找朋友")));
        // The collections tab must not list the member's own post, which was never collected.
        assertTrue(!shows(screen, 2, "我的第一条语音"));

        // The favourite is added on the server only, so the tab can pick it up only through the
        // refresh event that follows.
        news.get("/v3/mbfavaAdd?model=yuyin&artid=5001&mid=" + mid);   // collected elsewhere, then the tab is refreshed
        EventBus.getDefault().post(new MessageEvent(MessageEvent.Event.ACTIVE2REFRESH_VIDEO));
        assertTrue(NewsTestSupport.waitFor(() -> shows(screen, 2, "今天的好心情")));
        tab(screen, 1);
        // The same refresh event that reloaded the collections tab must also reload the comments
        // tab.
        news.get("/v3/commentAdd?model=yuyin&articleid=5002&mid=" + mid + "&content=" + URLEncoder.encode("再听一遍", "UTF-8"));
        EventBus.getDefault().post(new MessageEvent(MessageEvent.Event.ACTIVE2REFRESH_VIDEO));
        assertTrue(NewsTestSupport.waitFor(() -> shows(screen, 1, "再听一遍")));
    }
}
