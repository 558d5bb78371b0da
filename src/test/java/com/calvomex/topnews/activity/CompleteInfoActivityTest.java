/*
 * Drives the profile-editing screen end to end against a backend that NewsTestSupport starts
 * before each test and stops after it. The nickname comes back as a result from a separately built
 * editor activity. The picture goes through the album chooser and then the clip dialog, and the
 * birthday goes through the date dialog. Save then runs, and the test checks that the server's
 * member record and the locally stored user info agree. After each handoff the main looper is
 * idled so that posted callbacks and dialogs exist before the next step looks for them.
 */
package com.calvomex.topnews.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import com.calvomex.topnews.NewsTestSupport;
import com.calvomex.topnews.dialog.ImageClipDialog;
import com.calvomex.topnews.model.MemberinfoBean;
import com.calvomex.topnews.utils.UserConfig;
import com.google.gson.JsonObject;
import com.seldarix.account.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;

import javax.imageio.ImageIO;

/** Edit the profile - a new nickname from CompleteInfoEventActivity, a clipped picture and a birthday - and save it. */
@RunWith(RobolectricTestRunner.class)
public class CompleteInfoActivityTest {

    /**
     * Each test gets a fresh folder for the picture file, and JUnit deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private NewsTestSupport news;

    @Before
    public void setUp() throws Exception {
        // Each test has its own backend instance, so accounts and saved profiles never carry over
        // between tests.
        news = NewsTestSupport.start();
    }

    @After
    public void tearDown() {
        news.stop();
    }

    /**
     * Runs every task already queued on the main looper, such as dialog shows and delivered
     * results, but does not move the clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newNicknameAndPictureAreSaved() throws Exception {
        // The returned member's mid is used at the end to read the saved record back from the
        // server.
        MemberinfoBean user = news.login("13920000161");
        CompleteInfoActivity screen = Robolectric.buildActivity(CompleteInfoActivity.class,
                CompleteInfoActivity.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        ShadowActivity shadow = shadowOf(screen);

        // The nickname row opens the editor, whose 确定 hands the new name back.
        screen.findViewById(R.id.completeinfo_nickname).performClick();
        // The editor is built from the very intent the nickname click asked for, so it sees the
        // same extras the screen sent.
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        Activity editor = Robolectric.buildActivity(CompleteInfoEventActivity.class, asked.intent).setup().get();
        ((EditText) editor.findViewById(R.id.completeinfoevent_nickname)).setText("新名字");
        editor.findViewById(R.id.maiya_title_right).performClick();
        assertTrue(editor.isFinishing());
        // The editor's result code and intent are handed back to the screen by hand, because the
        // two activities are built separately here.
        shadow.receiveResult(asked.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        idle();

        // The picture: album, then the clip dialog's 保存.
        File png = tmp.newFile("face.png");
        // A blank 400x300 RGB image written as PNG gives the album pick a real file that can be
        // decoded.
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", png);
        screen.findViewById(R.id.completeinfo_roundimage).performClick();
        // The picture click opens a chooser dialog, and its album row starts an activity for
        // result.
        ShadowDialog.getLatestDialog().findViewById(R.id.album_layout).performClick();
        asked = shadow.getNextStartedActivityForResult();
        // A RESULT_OK answer carrying a file Uri stands for the album returning the picture.
        shadow.receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle();
        Dialog clip = ShadowDialog.getLatestDialog();
        assertTrue(clip instanceof ImageClipDialog);
        ArrayList<View> save = new ArrayList<>();
        // The save button is found by its label, so this breaks if the dialog's text changes.
        clip.getWindow().getDecorView().findViewsWithText(save, "保存", View.FIND_VIEWS_WITH_TEXT);
        save.get(0).performClick();
        idle();

        // The birthday: the date dialog's picker, then 确定.
        screen.findViewById(R.id.completeinfo_old).performClick();
        idle();
        Dialog date = ShadowDialog.getLatestDialog();
        ((DatePicker) date.findViewById(R.id.timechoose_datepicker)).updateDate(1990, Calendar.MAY, 20);
        date.findViewById(R.id.timechoose_enter).performClick();
        idle();

        screen.findViewById(R.id.completeinfo_save).performClick();
        // Saving is asynchronous, so waitFor polls until the local user info carries the new
        // nickname.
        assertTrue(NewsTestSupport.waitFor(() -> "新名字".equals(UserConfig.getConfig().getUserInfo().getNickname())));
        // Moves the main looper's clock one second forward so a delayed finish can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("the screen closes once saved", screen.isFinishing());

        JsonObject member = news.get("/v3/memberinfo?mid=" + user.getMid()).getAsJsonObject("data");
        assertEquals("新名字", member.get("nickname").getAsString());
        // The server stores the birthday in seconds, so multiplying by 1000 gives milliseconds.
        // The value is formatted in the default time zone.
        assertEquals("1990-05-20", new SimpleDateFormat("yyyy-MM-dd").format(member.get("old").getAsLong() * 1000L));
        // The stored picture name is built from the member's mid and ends in .jpeg, even though a
        // PNG was picked.
        assertTrue(member.get("userpic").getAsString().endsWith("/files/avatar-" + user.getMid() + ".jpeg"));
        assertEquals(member.get("userpic").getAsString(), UserConfig.getConfig().getUserInfo().getUserpic());
    }
}
