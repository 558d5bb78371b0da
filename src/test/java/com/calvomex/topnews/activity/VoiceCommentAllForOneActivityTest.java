/*
 * Tests VoiceCommentAllForOneActivity opened on another member's comment on voice post 5001.
 * openCommentOf adds that comment through /v3/commentAdd and passes the first entry from
 * /v3/getYyDetail as the screen's JSON extra. The first test records a reply: the bottom dialog's
 * mic leads to VoiceCommentActivity, started for result with request code 3000, and the result is
 * delivered by hand. The sent reply must appear in the comment's hf list with its text, length
 * "1", the commented member's nickname and an .aac URL. The other tests check that a tap on the
 * main comment gives a reply with pltype 1, and that the author's own tap is refused with a toast
 * and no dialog.
 */
package com.calvomex.topnews.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.calvomex.topnews.NewsTestSupport;
import com.calvomex.topnews.dialog.VoiceBottomCommentDialog;
import com.calvomex.topnews.model.MemberinfoBean;
import com.calvomex.topnews.utils.AudioRecoderUtils;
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
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.time.Duration;

/** A voice reply - recorded in VoiceCommentActivity, sent with its text - under someone's comment on a voice post. */
@RunWith(RobolectricTestRunner.class)
public class VoiceCommentAllForOneActivityTest {

    private NewsTestSupport news;

    @Before
    public void setUp() {
        news = NewsTestSupport.start();
    }

    @After
    public void tearDown() {
        news.stop();
    }

    /** The author comments on voice post 5001; the screen opens on that comment as the voice post's
     *  comment list hands it on (VoiceViewHolder passes it as JSON). */
    private VoiceCommentAllForOneActivity openCommentOf(MemberinfoBean author) throws Exception {
        // The content is URL-encoded because it is non-ASCII text in a query parameter; the answer
        // is not used.
        news.get("/v3/commentAdd?model=yuyin&articleid=5001&mid=" + author.getMid() + "&content=" + URLEncoder.encode("真好听", "UTF-8"));
        // Takes entry 0 of the post's comment list as the one just added; its JSON is what the
        // screen receives.
        JsonObject comment = news.get("/v3/getYyDetail?yyid=5001").getAsJsonArray("content").get(0).getAsJsonObject();
        return Robolectric.buildActivity(VoiceCommentAllForOneActivity.class,
                VoiceCommentAllForOneActivity.getIntent(RuntimeEnvironment.getApplication(), comment.toString())).setup().get();
    }

    @Test
    public void recordedReplyIsSentUnderTheComment() throws Exception {
        // Two members: the comment belongs to one and the reply comes from the one logged in
        // after, since a reply to one's own comment is refused.
        MemberinfoBean other = news.register("13920000240", "secret1");
        news.login("13920000241");
        VoiceCommentAllForOneActivity screen = openCommentOf(other);
        RecyclerView rows = screen.findViewById(R.id.refresh_recyclerview);
        assertEquals(2 + 1, rows.getAdapter().getItemCount());   // the comment, the marker row (and the footer)

        screen.findViewById(R.id.et_say_some).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertTrue(edit instanceof VoiceBottomCommentDialog && edit.isShowing());
        edit.findViewById(R.id.iv_mic).performClick();
        // Advances the clock 400 ms so tasks the mic tap posts with a delay run before the record
        // button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        edit.findViewById(R.id.iv_ready_record).performClick();

        // The recording screen records until its button is tapped, then hands back the length.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(3000, asked.requestCode);
        VoiceCommentActivity recorder = Robolectric.buildActivity(VoiceCommentActivity.class, asked.intent).setup().get();
        TextView time = recorder.findViewById(R.id.tv_record_time);
        // The timer reaching 00:01 means at least one second is recorded, the length later checked
        // as hflength "1".
        assertTrue(NewsTestSupport.waitFor(() -> time.getText().toString().startsWith("00:01")));
        // Written while the recorder runs, so the file sent with the reply holds these 128 bytes.
        try (FileOutputStream out = new FileOutputStream(AudioRecoderUtils.getAudioFileName(2, "comment.aac"))) {
            out.write(new byte[128]);   // what the microphone gave
        }
        recorder.findViewById(R.id.iv_play).performClick();
        recorder.findViewById(R.id.tv_finish).performClick();
        assertTrue(recorder.isFinishing());
        shadowOf(screen).receiveResult(asked.intent, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
        // The length handed back by the recorder shows in the still-open comment dialog.
        assertEquals("00:01", ((TextView) edit.findViewById(R.id.voicelong)).getText().toString());

        ((EditText) edit.findViewById(R.id.et_say_some)).setText("说得真好");
        edit.findViewById(R.id.iv_send_message_button).performClick();
        assertTrue(NewsTestSupport.waitFor(() -> "评论发表成功".equals(ShadowToast.getTextOfLatestToast())));
        // One more row than before: the reply is added to the list without reopening the screen.
        assertEquals(3 + 1, rows.getAdapter().getItemCount());

        JsonObject reply = news.get("/v3/getYyDetail?yyid=5001").getAsJsonArray("content").get(0).getAsJsonObject()
                .getAsJsonArray("hf").get(0).getAsJsonObject();
        assertEquals("说得真好", reply.get("content").getAsString());
        assertEquals("1", reply.get("hflength").getAsString());
        // The reply is addressed to the comment's author, so it carries that member's nickname.
        assertEquals(other.getNickname(), reply.get("hfnickname").getAsString());
        assertTrue(reply.get("hfyy_url").getAsString().endsWith(".aac"));
    }

    @Test
    public void tappedMainCommentTakesATopLevelReply() throws Exception {
        MemberinfoBean other = news.register("13920000242", "secret1");
        news.login("13920000243");
        VoiceCommentAllForOneActivity screen = openCommentOf(other);
        RecyclerView rows = screen.findViewById(R.id.refresh_recyclerview);

        // Tapping the main comment opens a menu dialog; its reply entry then opens the edit dialog
        // read below.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.reply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_say_some)).setText("说得真好");
        edit.findViewById(R.id.iv_send_message_button).performClick();
        assertTrue(NewsTestSupport.waitFor(() -> "评论发表成功".equals(ShadowToast.getTextOfLatestToast())));

        JsonObject reply = news.get("/v3/getYyDetail?yyid=5001").getAsJsonArray("content").get(0).getAsJsonObject()
                .getAsJsonArray("hf").get(0).getAsJsonObject();
        assertEquals(1, reply.get("pltype").getAsInt());
    }

    @Test
    public void authorCannotReplyToTheirOwnComment() throws Exception {
        // The logged-in member is the comment's author here.
        VoiceCommentAllForOneActivity screen = openCommentOf(news.login("13920000244"));
        RecyclerView rows = screen.findViewById(R.id.refresh_recyclerview);

        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("不要和自己互动", ShadowToast.getTextOfLatestToast());
        // The refusal happens before any dialog is made, so none exists in this test.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
