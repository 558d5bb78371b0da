/*
 * Opens the reading-history page from the logged-in member's /v3/memberinfo menu in
 * ActionActivity, then calls its yuequobject bridge the way the page script would, with
 * openNewsWin("1002", "news"). The SimpleNewsContentActivity it starts is built from that intent
 * and must end up loading article 1002 from the server's base URL.
 */
package com.calvomex.topnews.activity;

import static com.calvomex.topnews.NewsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.calvomex.topnews.NewsTestSupport;
import com.calvomex.topnews.model.MemberinfoBean;
import com.google.gson.JsonElement;
import com.seldarix.account.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A web page (the reading history from the mine menu) opens an article in the app's reader
 * through the yuequobject bridge; the reader fetches it by id (/v3/plushDetail) and shows its page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    private NewsTestSupport news;

    @Before
    public void setUp() {
        news = NewsTestSupport.start();
    }

    @After
    public void tearDown() {
        news.stop();
    }

    @Test
    public void pageOpensAnArticleByIdInTheReader() throws Exception {
        MemberinfoBean user = news.login("13910000801");
        // Stays null if the menu has no "tohistory" entry; when several match, the loop keeps the
        // last one.
        String history = null;
        for (JsonElement row : news.get("/v3/memberinfo?mid=" + user.getMid() + "&sign=" + user.getSign())
                .getAsJsonObject("data").getAsJsonArray("menu")) {
            if ("tohistory".equals(row.getAsJsonObject().get("key").getAsString())) history = row.getAsJsonObject().get("url").getAsString();
        }
        ActionActivity page = Robolectric.buildActivity(ActionActivity.class,
                ActionActivity.getIntent(RuntimeEnvironment.getApplication(), history, 1)).setup().get();
        WebView web = page.findViewById(R.id.webview);
        // The page is loaded from the menu URL with a query string that begins with udid.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(history + "?udid="));

        ((JavaScriptActivity.Chungege) shadowOf(web).getJavascriptInterface("yuequobject")).openNewsWin("1002", "news");
        // Runs work the bridge call posted to the main looper, so the started intent is there to
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(SimpleNewsContentActivity.class.getName(), opened.getComponent().getClassName());
        SimpleNewsContentActivity reader = Robolectric.buildActivity(SimpleNewsContentActivity.class, opened).setup().get();
        WebView article = reader.findViewById(R.id.webview);
        // String.valueOf turns a null URL into "null" while nothing has loaded; that never
        // matches, so waitFor keeps polling.
        assertTrue(waitFor(() -> String.valueOf(shadowOf(article).getLastLoadedUrl()).startsWith(news.base + "/article/1002.html")));
    }
}
