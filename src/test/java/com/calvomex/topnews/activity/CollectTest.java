/*
 * Tests collecting an article in the news reader against the in-process backend. The footer star
 * sends the collect request, a reopened reader shows the selected star, the collect list shows the
 * row, and a left swipe reveals 取消收藏, which removes it from the list and from the server.
 * openReader, shared with CommentTest, takes the newest article from /v3/index, opens
 * NewsContentActivity with it and drives the WebChromeClient's progress to 100. The second test
 * checks that a single jump to 100 also leaves the star working.
 */
package com.calvomex.topnews.activity;

import static com.calvomex.topnews.NewsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.webkit.WebView;

import com.calvomex.topnews.NewsTestSupport;
import com.calvomex.topnews.model.MemberinfoBean;
import com.calvomex.topnews.model.NewsBean;
import com.google.gson.Gson;
import com.seldarix.account.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Collect an article from its reader, see it checked and listed, and swipe it out of the list. */
@RunWith(RobolectricTestRunner.class)
public class CollectTest {

    private NewsTestSupport news;
    /**
     * The app context, used to build the collect list's Intent.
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

    /** The reader for the newest news article, as the news list opens it, with its page loaded. */
    static NewsContentActivity openReader(NewsTestSupport news) throws Exception {
        NewsBean bean = new Gson().fromJson(news.get("/v3/index?model=news").getAsJsonArray("data").get(0), NewsBean.class);
        NewsContentActivity reader = Robolectric.buildActivity(NewsContentActivity.class,
                NewsContentActivity.getIntent(RuntimeEnvironment.getApplication(), bean)).setup().get();
        WebView page = reader.findViewById(R.id.webview);
        // Reports progress in two steps, as a page loading in stages would.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 60);
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        return reader;
    }

    private int collected(MemberinfoBean user) throws Exception {
        // Asks the server whether the user has collected article 1001, the article the test
        // expects openReader to open; is_fava is 1 or 0.
        return news.get("/v3/isFava?mid=" + user.getMid() + "&artid=1001&model=news").get("is_fava").getAsInt();
    }

    private static int starOf(NewsContentActivity reader) {
        // The resource id the star drawable was created from, compared with the selected-star
        // mipmap.
        return shadowOf(((ImageView) reader.findViewById(R.id.footer_collect)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void collectedArticleIsCheckedListedAndSwipedAway() throws Exception {
        MemberinfoBean user = news.login("13910000601");
        NewsContentActivity reader = openReader(news);
        View star = reader.findViewById(R.id.footer_collect);
        // Once the page is loaded, the footer holding the star must be visible.
        assertEquals(View.VISIBLE, ((View) star.getParent()).getVisibility());
        star.performClick();
        assertTrue(waitFor(() -> collected(user) == 1));

        NewsContentActivity again = openReader(news);
        // A new reader reads the collected state back from the server and shows the selected star.
        assertTrue(waitFor(() -> starOf(again) == R.mipmap.icon_news_detail_star_selected));

        CollectActivity list = Robolectric.buildActivity(CollectActivity.class, CollectActivity.getIntent(context)).setup().get();
        ListView rows = list.findViewById(R.id.listView);
        // The list loads asynchronously; one collected article gives one row.
        assertTrue(waitFor(() -> rows.getChildCount() == 1));
        swipeLeft(rows, rows.getChildAt(0));
        ArrayList<View> remove = new ArrayList<>();
        // The swipe reveals the row's 取消收藏 button, which is found by its text.
        rows.findViewsWithText(remove, "取消收藏", View.FIND_VIEWS_WITH_TEXT);
        remove.get(0).performClick();
        assertTrue(waitFor(() -> rows.getAdapter().getCount() == 0));
        // Once the last row is gone, the empty placeholder shows and the server reports 0.
        assertTrue(list.findViewById(R.id.nothing_linear).isShown());
        assertEquals(0, collected(user));
    }

    @Test
    public void starCollectsOnAPageLoadedInOneStep() throws Exception {
        MemberinfoBean user = news.login("13910000602");
        NewsBean bean = new Gson().fromJson(news.get("/v3/index?model=news").getAsJsonArray("data").get(0), NewsBean.class);
        NewsContentActivity reader = Robolectric.buildActivity(NewsContentActivity.class,
                NewsContentActivity.getIntent(context, bean)).setup().get();
        WebView page = reader.findViewById(R.id.webview);
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);   // no step between 30 and 99
        reader.findViewById(R.id.footer_collect).performClick();
        assertTrue(waitFor(() -> collected(user) == 1));
    }

    private static void swipeLeft(ListView list, View row) {
        // Starts at the row's vertical middle, 10 px from the list's right edge, e.g. x = 470 for
        // a width of 480.
        float y = row.getTop() + row.getHeight() / 2f, x = list.getWidth() - 10f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 30 px and 10 ms apart, reach x − 300; the up event lands there at t + 120, a
        // 300 px swipe to the left.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 30, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - 300, y, 0));
    }
}
