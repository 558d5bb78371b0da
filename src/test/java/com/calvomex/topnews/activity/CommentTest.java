/*
 * Tests comments in the news reader against the in-process backend. Two other users comment and
 * reply straight through /v3/commentAdd. The logged-in user then comments from the reader's footer
 * dialog, likes a comment and replies to it in CommentAllActivity, and in CommentDetialActivity
 * likes a reply, is refused when replying to themself, and hits the ten-second limit before
 * answering the header comment. Server state is read back through /v3/commentList. waitUntil
 * sleeps in real time past the gap the app requires between comments.
 */
package com.calvomex.topnews.activity;

import static com.calvomex.topnews.NewsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calvomex.topnews.NewsTestSupport;
import com.calvomex.topnews.model.MemberinfoBean;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * Comment on an article (its count goes up) and see it listed with the others, like one, reply
 * to it from the list, open its detail with its replies and reply there (a second comment within
 * ten seconds is refused first).
 */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    private NewsTestSupport news;

    @Before
    public void setUp() {
        news = NewsTestSupport.start();
    }

    @After
    public void tearDown() {
        news.stop();
    }

    private JsonObject serverComment(MemberinfoBean by, String content, String replyTo) throws Exception {
        // hfplid makes the new comment a reply to that comment id; the first element of the
        // answer's data array is the new comment.
        return news.get("/v3/commentAdd?mid=" + by.getMid() + "&sign=" + by.getSign() + "&articleid=1001&content="
                + content + (replyTo == null ? "" : "&hfplid=" + replyTo)).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    private JsonObject listed(String id) throws Exception {
        // Searches article 1001's comment list for the id and answers null when it is absent.
        for (JsonElement c : news.get("/v3/commentList?artid=1001&model=news").getAsJsonArray("data")) {
            if (c.getAsJsonObject().get("id").getAsString().equals(id)) return c.getAsJsonObject();
        }
        return null;
    }

    /**
     * Looks only at the attached child rows, so a row that is scrolled out of view answers null.
     */
    private static View rowOf(RecyclerView list, String nickname) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.allcommentitem_nickname);
            if (name != null && nickname.equals(name.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    private static boolean hasText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /**
     * Sleeps until the given wall-clock time, or not at all if it has passed, then runs what is
     * due on the main looper.
     */
    private static void waitUntil(long time) throws InterruptedException {
        Thread.sleep(Math.max(0, time - System.currentTimeMillis()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void commentIsListedAndOthersAreLikedOpenedAndAnswered() throws Exception {
        MemberinfoBean other = news.register("13910000702", "secret1");
        // This id is the target of the third user's reply and of every later lookup.
        String otherId = serverComment(other, "first", null).get("id").getAsString();
        MemberinfoBean third = news.register("13910000703", "secret1");
        serverComment(third, "agreed", otherId);
        MemberinfoBean me = news.login("13910000701");

        NewsContentActivity reader = CollectTest.openReader(news);
        TextView count = reader.findViewById(R.id.footer_commentnum);
        // Before the user comments, the count is 2: the other user's comment and the third user's
        // reply.
        assertTrue(waitFor(() -> "2".equals(count.getText().toString())));
        reader.findViewById(R.id.footer_text).performClick();
        Dialog editor = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();   // shown before it is tapped
        ((EditText) editor.findViewById(R.id.footer_comment_edit)).setText("写得很好");
        editor.findViewById(R.id.footer_commnet_btn).performClick();
        // The start of the ten-second gap before the next comment is allowed.
        long commented = System.currentTimeMillis();
        assertTrue(waitFor(() -> "评论发表成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("3", count.getText().toString());

        reader.findViewById(R.id.footer_comment).performClick();
        Intent all = shadowOf(reader).getNextStartedActivity();
        CommentAllActivity comments = Robolectric.buildActivity(CommentAllActivity.class, all).setup().get();
        RecyclerView list = comments.findViewById(R.id.refresh_recyclerview);
        assertTrue(waitFor(() -> rowOf(list, me.getNickname()) != null && rowOf(list, other.getNickname()) != null));
        // Liking the other user's comment should raise its zcnum on the server to 1.
        rowOf(list, other.getNickname()).findViewById(R.id.allcommentitem_ding).performClick();
        assertTrue(waitFor(() -> "1".equals(listed(otherId).get("zcnum").getAsString())));

        // A reply from the list (ten seconds on) keeps the row of the comment it answers.
        waitUntil(commented + 10_500);
        // The reply button opens the same editor dialog as the reader's footer.
        rowOf(list, other.getNickname()).findViewById(R.id.allcommentitem_feedback).performClick();
        Dialog replyEditor = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) replyEditor.findViewById(R.id.footer_comment_edit)).setText("说得对");
        replyEditor.findViewById(R.id.footer_commnet_btn).performClick();
        long replied = System.currentTimeMillis();
        assertTrue(waitFor(() -> "评论回复成功".equals(ShadowToast.getTextOfLatestToast())));
        // The list reloads after the reply, and both users' rows must still be there.
        assertTrue(waitFor(() -> rowOf(list, other.getNickname()) != null && rowOf(list, me.getNickname()) != null));

        // Tapping the row opens its detail, built from the Intent the list started.
        rowOf(list, other.getNickname()).performClick();
        CommentDetialActivity detail = Robolectric.buildActivity(CommentDetialActivity.class,
                shadowOf(comments).getNextStartedActivity()).setup().get();
        RecyclerView replies = detail.findViewById(R.id.refresh_recyclerview);
        assertTrue(waitFor(() -> hasText(replies, "说得对")));
        // Starting a reply to a reply, closing it, then liking that reply likes the reply.
        replies.scrollToPosition(2);
        assertTrue(waitFor(() -> rowOf(replies, third.getNickname()) != null));
        rowOf(replies, third.getNickname()).findViewById(R.id.allcommentitem_feedback).performClick();
        rowOf(replies, third.getNickname()).performClick();
        rowOf(replies, third.getNickname()).findViewById(R.id.allcommentitem_ding).performClick();
        // hf lists replies newest first, so after the list reply the third user's "agreed" is at
        // index 1.
        assertTrue(waitFor(() -> "1".equals(listed(otherId).getAsJsonArray("hf").get(1).getAsJsonObject().get("hfzan").getAsString())));
        // Replying to oneself is refused, and the comment written next answers the header comment.
        rowOf(replies, me.getNickname()).findViewById(R.id.allcommentitem_feedback).performClick();
        assertEquals("不能回复自己", String.valueOf(ShadowToast.getTextOfLatestToast()));
        ((EditText) detail.findViewById(R.id.footer_comment_edit)).setText("我也同意");
        detail.findViewById(R.id.footer_comment_submit).performClick();
        // Less than ten seconds have passed since the list reply, so this one is refused.
        assertEquals("请不要频繁发表评论", String.valueOf(ShadowToast.getTextOfLatestToast()));
        waitUntil(replied + 10_500);
        detail.findViewById(R.id.footer_comment_submit).performClick();
        assertTrue(waitFor(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast())));
        JsonArray answers = listed(otherId).getAsJsonArray("hf");
        // Three replies: "agreed", 说得对 and 我也同意. The newest is first, and its hfnickname shows it
        // answers the header comment, not the reply tapped before.
        assertEquals(3, answers.size());
        assertEquals("我也同意", answers.get(0).getAsJsonObject().get("content").getAsString());
        assertEquals(other.getNickname(), answers.get(0).getAsJsonObject().get("hfnickname").getAsString());
    }
}
