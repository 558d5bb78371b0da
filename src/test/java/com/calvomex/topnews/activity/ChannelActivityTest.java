/*
 * Tests the channel editor. setUp seeds the LitePal column table with four channels, three of them
 * selected, and logs a user in on the in-process backend; the test then moves channels between the
 * "mine" and "others" grids and saves. It checks the server's /v3/mycat answer for the user and
 * the rows in the phone's table. setUp initialises the app context, XLog and LitePal itself, since
 * the test runs under a plain Application.
 */
package com.calvomex.topnews.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.GridView;

import com.calvomex.topnews.MaiYaAppliaction;
import com.calvomex.topnews.NewsTestSupport;
import com.calvomex.topnews.database.NewsColumnTable1;
import com.calvomex.topnews.model.MemberinfoBean;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.seldarix.account.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChannelActivityTest {

    private static final String PHONE = "13800000001";
    private NewsTestSupport news;
    private String mid;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MaiYaAppliaction.setContext(app);
        XLog.init(LogLevel.ALL);
        LitePal.initialize(app);
        news = NewsTestSupport.start();

        // A registered, logged-in user: the choice then goes to the server as well.
        MemberinfoBean user = news.login(PHONE);
        mid = user.getMid();

        // Arguments are catid, name, select flag and order; the three with flag 1 fill "mine" and
        // 财经 starts in "others".
        DataSupport.saveAll(Arrays.asList(column(0, "推荐", 1, 0), column(8, "热点", 1, 1),
                column(2, "科技", 1, 2), column(3, "财经", 0, 3)));
    }

    @After
    public void tearDown() {
        news.stop();
    }

    private static NewsColumnTable1 column(int catid, String name, int select, int order) {
        NewsColumnTable1 c = new NewsColumnTable1();
        c.setCatid(catid);
        c.setCatname(name);
        c.setModel("news");
        c.setIsSelect(select);
        c.setOrder(order);
        c.setCurrentTime("0");
        return c;
    }

    private static void click(GridView grid, int position) {
        // Passes the adapter's own id for the position, then runs what the click posted, so the
        // next step sees updated adapters.
        grid.performItemClick(null, position, grid.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<Integer> catids(JsonArray list) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : list) ids.add(e.getAsJsonObject().get("catid").getAsInt());
        return ids;
    }

    @Test
    public void movedChannelsAreSavedOnTheServerAndOnThePhone() throws Exception {
        ChannelActivity activity = Robolectric.buildActivity(ChannelActivity.class).setup().get();
        GridView mine = activity.findViewById(R.id.userGridView);
        GridView others = activity.findViewById(R.id.otherGridView);
        // The three seeded channels with select flag 1.
        assertEquals(3, mine.getAdapter().getCount());

        click(others, 0);   // 财经 joins my channels
        click(mine, 1);     // 热点 leaves them
        click(mine, 0);     // 推荐 is fixed and stays
        // Traced: 3/1 at the start, 4/0 after 财经 joins, 3/1 after 热点 leaves, and 3/1 still, since
        // 推荐 does not move.
        assertEquals(3, mine.getAdapter().getCount());
        assertEquals(1, others.getAdapter().getCount());

        activity.findViewById(R.id.maiya_title_right).performClick();
        // Saving waits for the server, so the main looper is run every 25 ms, for at most 5 s,
        // until the screen finishes.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("the screen closes once saved", activity.isFinishing());

        // The server keeps the user's choice (the fixed channel, not sent, stays first) ...
        JsonObject data = news.get("/v3/mycat?mid=" + URLEncoder.encode(mid, "UTF-8")).getAsJsonObject("data");
        // Selected channels in their new order: 推荐 (0), 科技 (2), then the added 财经 (3); the removed
        // 热点 (8) is under "no".
        assertEquals(Arrays.asList(0, 2, 3), catids(data.getAsJsonArray("yes")));
        assertEquals(Collections.singletonList(8), catids(data.getAsJsonArray("no")));

        // ... and the phone's column table holds the new order.
        List<NewsColumnTable1> rows = DataSupport.findAll(NewsColumnTable1.class);
        // Sorts by the table class's own Comparable order, which the expected list assumes gives
        // catids 0, 2, 3, 8.
        Collections.sort(rows);
        List<String> saved = new ArrayList<>();
        for (NewsColumnTable1 row : rows) saved.add(row.getCatid() + ":" + row.getIsSelect());
        // Each entry is catid:select flag; 财经 is now selected and 热点 is not.
        assertEquals(Arrays.asList("0:1", "2:1", "3:1", "8:0"), saved);
    }
}
