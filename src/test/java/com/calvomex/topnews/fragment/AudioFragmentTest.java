/*
 * Logs a member in on the local test server, opens the audio tab of the main screen, and checks
 * its columns and first-page rows. It then plays one voice post and likes it, and checks that the
 * server stores the like. The voice helper re-reads /v3/yyindex with the member's mid, so the
 * screen can be compared with the server's own record. Playback runs on Robolectric's
 * ShadowMediaPlayer, which needs the recording's URL registered with a duration before the play
 * button is pressed.
 */
package com.calvomex.topnews.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.calvomex.topnews.NewsTestSupport;
import com.calvomex.topnews.activity.MainActivityActivity;
import com.calvomex.topnews.manage.AudioPlayerManage;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.seldarix.account.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The audio tab's feed from /v3/yyindex; a voice post played and liked. */
@RunWith(RobolectricTestRunner.class)
public class AudioFragmentTest {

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
     * Finds the AudioListFragment whose pageIndex argument matches, or null before the pager has
     * created it.
     */
    private static AudioListFragment page(MainActivityActivity main, int index) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AudioListFragment && f.getArguments().getInt("pageIndex") == index) return (AudioListFragment) f;
        }
        return null;
    }

    /**
     * Fetches the feed as this member and returns the post with the given yyid, or null if no
     * entry in content has it.
     */
    private JsonObject voice(String mid, String yyid) throws Exception {
        JsonArray all = news.get("/v3/yyindex?catid=0&mid=" + mid).getAsJsonArray("content");
        for (JsonElement e : all) if (e.getAsJsonObject().get("yyid").getAsString().equals(yyid)) return e.getAsJsonObject();
        return null;
    }

    @Test
    public void feedPlaysAndLikesAVoicePost() throws Exception {
        // The mid is kept to read the feed as this member after the like.
        String mid = news.login("13920000211").getMid();
        MainActivityActivity main = Robolectric.buildActivity(MainActivityActivity.class,
                MainActivityActivity.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        AudioFragment audio = AudioFragment.getInstance();
        main.showFragment(audio);
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = audio.getView().findViewById(R.id.audio_viewpager);
        // Four columns from the server; the one at index 2 is checked by title next.
        assertTrue(NewsTestSupport.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4));
        assertEquals("故事", pager.getAdapter().getPageTitle(2).toString());
        // 推荐 holds every post, newest first, an ad slot after the second (and the list's footer).
        assertTrue(NewsTestSupport.waitFor(() -> page(main, 0) != null
                && page(main, 0).refreshRecyclerview.getAdapter().getItemCount() == 4 + 1 + 1));
        // Row 1 is the post with yyid 5002: its recording is registered below and its play button
        // sets that id as the current one.
        View row = page(main, 0).refreshRecyclerview.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("小狐狸找朋友", ((TextView) row.findViewById(R.id.tvStoryContent)).getText().toString());

        // Play: the player loads the post's recording and the time left counts down.
        String url = voice(mid, "5002").getAsJsonObject("yycontent").get("yy_url").getAsString();
        // The shadow player accepts only data sources it has MediaInfo for; 45000 ms is the
        // duration it reports and 0 the preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url)),
                new ShadowMediaPlayer.MediaInfo(45000, 0));
        TextView left = row.findViewById(R.id.tv_time);
        // The time shown before playing; the wait below passes only once playback has changed it.
        String full = left.getText().toString();
        row.findViewById(R.id.ivPlay).performClick();
        assertEquals("5002", AudioPlayerManage.getInstance(main).getCurPlayid());
        assertTrue(NewsTestSupport.waitFor(() -> !full.equals(left.getText().toString())));
        shadowOf(Looper.getMainLooper()).idle();
        // Clicked again, then the main looper is drained so no pending playback update touches the
        // row while the like is checked.
        row.findViewById(R.id.ivPlay).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Like: the count goes up at once and the server keeps it.
        TextView likes = row.findViewById(R.id.tvPrise);
        assertEquals("9", likes.getText().toString());
        // The view changes at once, before the server answers; the waitFor below then confirms the
        // server kept the like.
        row.findViewById(R.id.ivPrise).performClick();
        assertEquals("10", likes.getText().toString());
        assertTrue(NewsTestSupport.waitFor(() -> voice(mid, "5002").get("is_ding").getAsInt() == 1));
        assertEquals("10", voice(mid, "5002").get("dingnum").getAsString());
    }
}
