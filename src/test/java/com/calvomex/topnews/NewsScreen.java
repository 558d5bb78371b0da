package com.calvomex.topnews;

import android.app.Activity;

import com.calvomex.topnews.activity.LovelyActivity;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.seldarix.account.AppScreen;

import org.junit.After;
import org.junit.Before;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import backend.NewsServer;

/**
 * The news reader's start command (README "Start"): AppScreen's steps from LovelyActivity, with
 * the backend replacement running in-process and the app's server setting pointing at it; the
 * picture goes to target/news-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsScreen extends AppScreen {
    private NewsServer server;

    @Before
    public void startServer() {
        // Endless animations (the channel wheel's) get frames only as time passes, one each 16 ms.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        server = NewsServer.start(0);
        System.setProperty(OkHttpClientManager.SERVER_PROPERTY, "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Override
    protected Class<? extends Activity> launcher() {
        return LovelyActivity.class;
    }

    @Override
    protected String picture() {
        return "target/news-screen.png";
    }
}
