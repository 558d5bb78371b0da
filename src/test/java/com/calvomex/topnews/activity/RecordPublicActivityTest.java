/*
 * Publishes a voice post from the audio tab and reads it back from the server. The test logs in,
 * opens MainActivityActivity, switches to AudioFragment, waits for its four-page ViewPager, writes
 * a 256-byte recorder file, and follows the title-bar icon into RecordPublicActivity. There,
 * publishing without a description only shows AudioRecordDialog. Channel "21" is picked in
 * SelectRecordChannelActivity, whose result is passed back by hand, and a second publish shows
 * PromptyProfitDialog, finishes the screen and moves the tab pager. /v3/YuyinSend must then list
 * exactly one post with that channel, title, zero length, empty volumn and the 256 uploaded bytes.
 */
package com.calvomex.topnews.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calvomex.topnews.NewsTestSupport;
import com.calvomex.topnews.dialog.AudioRecordDialog;
import com.calvomex.topnews.dialog.PromptyProfitDialog;
import com.calvomex.topnews.fragment.AudioFragment;
import com.calvomex.topnews.utils.AudioRecoderUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.seldarix.account.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

/** Publish a voice post - a description, a channel from SelectRecordChannelActivity, the recording - and see it listed. */
@RunWith(RobolectricTestRunner.class)
public class RecordPublicActivityTest {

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
     * Runs only main-looper tasks that are already due; delayed ones stay queued, which is why the
     * timed step uses idleFor instead.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void recordingIsPublishedInTheChosenChannel() throws Exception {
        String mid = news.login("13920000231").getMid();
        // The audio tab, from the bottom bar: it loads the channels that SelectRecordChannelActivity offers.
        MainActivityActivity main = Robolectric.buildActivity(MainActivityActivity.class,
                MainActivityActivity.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        main.findViewById(R.id.main_tab_audio).performClick();
        idle();
        // The cast fails unless the tab click, run by the idle above, actually switched to
        // AudioFragment.
        AudioFragment audio = (AudioFragment) main.mCurrentFragment;
        ViewPager tabs = audio.getView().findViewById(R.id.audio_viewpager);
        // The adapter can still be null before the channels arrive, hence the null check before
        // getCount().
        assertTrue(NewsTestSupport.waitFor(() -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 4));

        // The recorder's file; the title bar's publish icon sends no recording with it (empty volumn, no length).
        try (FileOutputStream out = new FileOutputStream(AudioRecoderUtils.getAudioFileName(1, "recoder.aac"))) {
            // 256 zero bytes; the same count is checked against the downloaded upload, so the file
            // must reach the server as written.
            out.write(new byte[256]);
        }
        audio.getView().findViewById(R.id.maiya_title_right_img).performClick();
        Intent intent;
        // Started intents come back in start order; ones without a component, such as implicit
        // requests, are skipped until the explicit launch of the publish screen.
        do {
            intent = shadowOf(main).getNextStartedActivity();
        } while (intent.getComponent() == null);
        assertEquals(RecordPublicActivity.class.getName(), intent.getComponent().getClassName());
        RecordPublicActivity screen = Robolectric.buildActivity(RecordPublicActivity.class, intent).setup().get();

        // No description: a notice, nothing sent.
        screen.findViewById(R.id.tvPublish).performClick();
        // Checked without waiting, so the notice is shown within the click itself; the idle then
        // runs any posted work before the dismiss.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AudioRecordDialog);
        idle();
        ShadowDialog.getLatestDialog().dismiss();

        screen.findViewById(R.id.tvSelectChannel).performClick();
        idle();
        // Robolectric does not route results between activities built separately, so the channel
        // screen is built from the captured intent and its result code and data are delivered by
        // receiveResult.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        Activity channels = Robolectric.buildActivity(SelectRecordChannelActivity.class, asked.intent).setup().get();
        // findViewWithTag compares with equals, so the row must carry the channel id as the String
        // "21".
        View row = channels.findViewById(R.id.root_channel).findViewWithTag("21");
        assertEquals("心情", ((TextView) row.findViewById(R.id.tv_channel_name)).getText().toString());
        row.performClick();
        // The row tap sets the result and finishes the channel screen at once.
        assertTrue(channels.isFinishing());
        shadowOf(screen).receiveResult(asked.intent, shadowOf(channels).getResultCode(), shadowOf(channels).getResultIntent());
        assertEquals("心情", ((TextView) screen.findViewById(R.id.tvSelectChannel)).getText().toString());

        ((EditText) screen.findViewById(R.id.etContent)).setText("晚饭后的散步");
        screen.findViewById(R.id.tvPublish).performClick();
        // The reward shows for two seconds, then the screen closes and the audio tab moves to the channel.
        assertTrue(NewsTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PromptyProfitDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        // Advances the clock past the two-second reward so the delayed finish and tab switch both
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(screen.isFinishing());
        assertEquals(1, tabs.getCurrentItem());

        JsonArray mine = news.get("/v3/YuyinSend?mid=" + mid).getAsJsonArray("content");
        // A single post also proves the first tap, made without a description, sent nothing.
        assertEquals(1, mine.size());
        JsonObject post = mine.get(0).getAsJsonObject();
        assertEquals("心情", post.get("catname").getAsString());
        assertEquals("晚饭后的散步", post.getAsJsonObject("yycontent").get("title").getAsString());
        assertEquals(0, post.getAsJsonObject("yycontent").get("lenth").getAsInt());
        assertEquals("[]", post.getAsJsonObject("yycontent").get("volumn").getAsString());
        // yy_url is a full URL the server serves; reading it back must give the 256 bytes written
        // before publishing.
        try (InputStream recording = new URL(post.getAsJsonObject("yycontent").get("yy_url").getAsString()).openStream()) {
            assertEquals(256, recording.readAllBytes().length);
        }
    }
}
