/*
 * Opens RecommendActivity and checks how reading an article marks its row. open() builds a screen
 * and waits for real rows, and title() reads a row's title view. The first test taps the top row,
 * expects a NewsContentActivity launch and a single LitePal Recommend24 record for article 1001,
 * then reopens the list to see that row in 0xFFA8A8A8 while the next stays 0xFF222222. The second
 * test saves a record dated yesterday before any screen opens and expects the mark on two opens in
 * a row.
 */
package com.calvomex.topnews.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calvomex.topnews.NewsTestSupport;
import com.calvomex.topnews.database.Recommend24;
import com.seldarix.account.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** The 24-hour news list; an article read from it stays marked read. */
@RunWith(RobolectricTestRunner.class)
public class RecommendActivityTest {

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
     * Each call builds and resumes a new screen through setup(), so a second call in a test gives
     * a fresh list that reads the same database.
     */
    private static RecyclerView open() throws Exception {
        RecommendActivity screen = Robolectric.buildActivity(RecommendActivity.class,
                RecommendActivity.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = screen.findViewById(R.id.refresh_recyclerview);
        // Until /v3/todayNews answers, position 0 is the list's loading footer: wait for the rows.
        assertTrue(NewsTestSupport.waitFor(() -> list.getAdapter().getItemCount() > 1
                && list.findViewHolderForAdapterPosition(0) != null));
        return list;
    }

    /**
     * Precondition: the row at position must be laid out, or findViewHolderForAdapterPosition
     * returns null and this throws.
     */
    private static TextView title(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.recommend24_detial);
    }

    @Test
    public void dayListOpensAnArticleThatStaysMarkedRead() throws Exception {
        RecyclerView list = open();
        // The seed's seven articles of the last 24 hours (and the list's footer), newest first while none is read much.
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("城市公园新增夜间步道，市民晚间散步更方便", title(list, 0).getText().toString());
        assertEquals(0xFF222222, title(list, 0).getCurrentTextColor());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent read = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsContentActivity.class.getName(), read.getComponent().getClassName());
        // Exactly one record, for 1001 only: the tap must save the clicked article alone and save
        // it once.
        assertTrue(NewsTestSupport.waitFor(() -> DataSupport.findAll(Recommend24.class).size() == 1
                && "1001".equals(DataSupport.findAll(Recommend24.class).get(0).getArtid())));

        RecyclerView again = open();
        // The reopened list reads the saved record, so row 0 turns grey while row 1, never tapped,
        // keeps the unread colour.
        assertEquals(0xFFA8A8A8, title(again, 0).getCurrentTextColor());
        assertEquals(0xFF222222, title(again, 1).getCurrentTextColor());
    }

    @Test
    public void anArticleReadYesterdayStaysMarkedReadOnEveryOpen() throws Exception {
        // The read time is stored as a day-of-year number in a String: if today is day 100, it
        // saves "99"; on 1 January add() rolls back into the previous year, giving "365" or "366".
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        Recommend24 read = new Recommend24();
        read.setArtid("1001");
        read.setReadTime(String.valueOf(yesterday.get(Calendar.DAY_OF_YEAR)));
        read.save();
        // Two opens: the first must not drop or rewrite the older record in a way that loses the
        // mark on the second.
        for (int i = 0; i < 2; i++) {
            assertEquals(0xFFA8A8A8, title(open(), 0).getCurrentTextColor());
        }
    }
}
