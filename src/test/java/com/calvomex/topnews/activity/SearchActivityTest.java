/*
 * Searches the news in SearchActivity, opens a hit and reuses the search history. A padded query
 * is typed and submitted, both matching titles must show, and the first hit starts
 * NewsContentActivity before the screen is destroyed. A second SearchActivity lists the word in
 * its history, and tapping it searches again and fills the edit box with the trimmed word. A word
 * no article contains brings up the empty-result text.
 */
package com.calvomex.topnews.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.calvomex.topnews.NewsTestSupport;
import com.seldarix.account.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/** Search the news, open a hit, search again from the kept history, and find nothing for a word no article has. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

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
     * Each call builds a new screen with the "news" argument; setup() takes it through create,
     * start and resume.
     */
    private static ActivityController<SearchActivity> open() {
        return Robolectric.buildActivity(SearchActivity.class, SearchActivity.getInstant(RuntimeEnvironment.getApplication(), "news"))
                .setup();
    }

    /**
     * findViewsWithText with FIND_VIEWS_WITH_TEXT matches views whose text contains the string,
     * ignoring case; only the first match has to be visible, and no match gives false.
     */
    private static boolean shows(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty() && found.get(0).isShown();
    }

    @Test
    public void searchOpensAHitAndIsKeptInHistory() throws Exception {
        ActivityController<SearchActivity> first = open();
        SearchActivity screen = first.get();
        ((EditText) screen.findViewById(R.id.search_edit)).setText(" 马拉松 ");
        screen.findViewById(R.id.search_2search).performClick();
        assertTrue(NewsTestSupport.waitFor(() -> shows(screen, "城市马拉松报名开启") && shows(screen, "开源社区举办周末编程马拉松")));

        RecyclerView hits = screen.findViewById(R.id.search_search_list);
        hits.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent read = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewsContentActivity.class.getName(), read.getComponent().getClassName());
        // Takes the first screen through its whole lifecycle before the second one is created, so
        // the two never run side by side.
        first.pause().stop().destroy();

        // Next time the history offers the word; picking it searches again.
        SearchActivity again = open().get();
        RecyclerView history = again.findViewById(R.id.search_search_history);
        assertTrue(NewsTestSupport.waitFor(() -> history.isShown() && shows(again, "马拉松")));
        // Tapping the first history entry must fill the edit box and search again, without the
        // search button.
        history.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(NewsTestSupport.waitFor(() -> shows(again, "城市马拉松报名开启")));
        assertEquals("马拉松", ((EditText) again.findViewById(R.id.search_edit)).getText().toString());

        // A word with no hits: the no-data text.
        ((EditText) again.findViewById(R.id.search_edit)).setText("无此词语");
        again.findViewById(R.id.search_2search).performClick();
        assertTrue(NewsTestSupport.waitFor(() -> shows(again, "没有找到相关内容")));
    }
}
