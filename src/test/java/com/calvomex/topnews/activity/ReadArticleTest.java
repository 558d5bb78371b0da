package com.calvomex.topnews.activity;

import static com.calvomex.topnews.NewsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.calvomex.topnews.NewsTestSupport;
import com.calvomex.topnews.model.MemberinfoBean;
import com.calvomex.topnews.model.NewsBean;
import com.seldarix.account.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

/**
 * An article opened from the news list is read to its end, and the reading reward goes to the
 * logged-in reader once. The WebView runs no page here, so the test plays the page's part: its
 * loading progress and its calls to the yuequobject bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadArticleTest {

    private NewsTestSupport news;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        news = NewsTestSupport.start();
    }

    @After
    public void tearDown() {
        news.stop();
    }

    private int gold(MemberinfoBean user) throws Exception {
        return news.get("/v3/memberinfo?mid=" + user.getMid() + "&sign=" + user.getSign())
                .getAsJsonObject("data").get("fen").getAsInt();
    }

    @Test
    public void readingAnArticleFromTheListToItsEndEarnsItsReward() throws Exception {
        MemberinfoBean user = news.login("13910000501");
        MainActivityActivity main = Robolectric.buildActivity(MainActivityActivity.class,
                MainActivityActivity.getIntent(context)).setup().get();
        assertTrue(waitFor(() -> main.findViewById(R.id.refresh_recyclerview) != null
                && ((RecyclerView) main.findViewById(R.id.refresh_recyclerview)).getChildCount() > 1));   // more than the loading row
        ((RecyclerView) main.findViewById(R.id.refresh_recyclerview)).getChildAt(0).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        while (opened.getComponent() == null) opened = shadowOf(main).getNextStartedActivity();   // past the permission request
        NewsBean article = opened.getParcelableExtra("newsBean");
        assertEquals("1001", article.getId());

        NewsContentActivity reader = Robolectric.buildActivity(NewsContentActivity.class, opened).setup().get();
        WebView page = reader.findViewById(R.id.webview);
        ShadowWebView shadowPage = shadowOf(page);
        assertTrue(shadowPage.getLastLoadedUrl().startsWith(news.base + "/article/1001.html?fontsize=snomal"));
        readToTheEnd(reader, page);
        assertTrue(waitFor(() -> gold(user) == 10));
    }

    /**
     * What the article page does as it is read: it loads, tells where its article ends (in CSS px)
     * once the reader gets there, and is scrolled past that end.
     */
    static void readToTheEnd(NewsContentActivity reader, WebView page) {
        ShadowWebView shadowPage = shadowOf(page);
        shadowPage.getWebChromeClient().onProgressChanged(page, 60);
        shadowPage.getWebChromeClient().onProgressChanged(page, 100);
        int end = 3 * page.getMeasuredHeight();
        String endCss = String.valueOf((int) (end / reader.getResources().getDisplayMetrics().density));
        page.scrollTo(0, end - page.getHeight());
        JavaScriptActivity.Chungege bridge = (JavaScriptActivity.Chungege) shadowPage.getJavascriptInterface("yuequobject");
        bridge.toScrollFun(endCss);
        bridge.getHeight(endCss);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        page.scrollTo(0, end + 200);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
