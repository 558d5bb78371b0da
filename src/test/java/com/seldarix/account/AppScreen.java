package com.seldarix.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.seldarix.account.ui.avtivity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README "Start"): the host's part only. It starts AccountApplication and
 * SplashActivity as Android does, clicks the views named by -Dclick (comma-separated id names or
 * visible texts, each on the screen on top), lets 2 s pass after each step, starts the activities
 * the app asked for, then prints the visible texts of the top screen and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class AppScreen {
    private Activity top;

    @Test
    public void show() throws Exception {
        top = Robolectric.buildActivity(launcher()).setup().get();
        settle();
        String clicks = System.getProperty("click", "");
        for (String name : clicks.split(",")) {
            if (name.trim().isEmpty()) continue;
            View root = screenRoot();
            int id = top.getResources().getIdentifier(name.trim(), "id", top.getPackageName());
            View target = id != 0 ? root.findViewById(id) : null;
            if (target == null) target = findText(root, name.trim());
            if (target == null) throw new AssertionError("no view '" + name + "' on this screen");
            System.out.println("click: " + name);
            tap(target);
            settle();
        }
        View root = screenRoot();
        System.out.println("screen: " + top.getClass().getSimpleName()
                + (root != top.getWindow().getDecorView() ? " + dialog" : ""));
        printTexts(root);
        writePng();
    }

    /** The activity that the launcher starts (NewsScreen: the news reader's). */
    protected Class<? extends Activity> launcher() {
        return SplashActivity.class;
    }

    protected String picture() {
        return "target/screen.png";
    }

    /** Lets time pass and starts, one after another, the activities that the app asked for. */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            // 2 s in steps, with real time between them for a server's answers to come in.
            for (int step = 0; step < 20; step++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(25);
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) return;
            if (next.getComponent() == null) {
                // A request to the system (e.g. the permission dialog) is only reported.
                System.out.println("system: " + next.getAction());
                continue;
            }
            try {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                top = Robolectric.buildActivity(cls, next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    private Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private View screenRoot() {
        Dialog d = dialog();
        return d != null ? d.getWindow().getDecorView() : top.getWindow().getDecorView();
    }

    private static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A tap lands on the view or its nearest clickable ancestor; on a list row it is an item click. */
    private static void tap(View v) {
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) c.getParent();
                int position = list.getPositionForView(c);
                list.performItemClick(c, position, list.getItemIdAtPosition(position));
                return;
            }
            if (c.isClickable()) {
                c.performClick();
                return;
            }
        }
    }

    private static void printTexts(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText().toString().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i));
        }
    }

    private void writePng() throws Exception {
        View decor = top.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog d = dialog();
        if (d != null) {
            View dv = d.getWindow().getDecorView();
            canvas.drawARGB(0x99, 0, 0, 0);
            canvas.translate((bitmap.getWidth() - dv.getWidth()) / 2f, (bitmap.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
        }
        File out = new File(picture());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("png: " + out.getAbsolutePath());
    }
}
