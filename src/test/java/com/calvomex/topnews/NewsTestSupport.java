package com.calvomex.topnews;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.animation.AnimationUtils;

import com.calvomex.topnews.model.MemberinfoBean;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.calvomex.topnews.utils.UserConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import backend.NewsServer;

/**
 * Shared by the news reader's tests: the backend replacement in-process with the app's server
 * setting pointing at it, plain HTTP calls to it, a registered and logged-in user, and waiting
 * for the app's asynchronous answers.
 */
public final class NewsTestSupport {

    public final NewsServer server;
    public final String base;

    private NewsTestSupport() {
        freshEventBus();
        freshAnimationClock();
        server = NewsServer.start(0);
        base = "http://127.0.0.1:" + server.getPort();
        System.setProperty(OkHttpClientManager.SERVER_PROPERTY, base);
    }

    public static NewsTestSupport start() {
        return new NewsTestSupport();
    }

    /** Also runs what is still posted, such as ButterKnife's re-enabling of clicks, which the next test needs. */
    public void stop() {
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty(OkHttpClientManager.SERVER_PROPERTY);
        UserConfig.getConfig().killUserInfo();
        server.stop();
    }

    /**
     * Screens of earlier tests are never destroyed, so they would stay subscribed to the static
     * EventBus and answer this test's events: each test starts with a new bus, as a new process does.
     */
    private static void freshEventBus() {
        try {
            java.lang.reflect.Field instance = EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The main thread outlives each test and keeps AnimationUtils' last animation time while the
     * clock starts again, so animations (a list's smooth scroll) would stand still until the clock
     * passed the earlier test's time: each test starts with a new animation clock.
     */
    private static void freshAnimationClock() {
        try {
            java.lang.reflect.Field state = AnimationUtils.class.getDeclaredField("sAnimationState");
            state.setAccessible(true);
            ((ThreadLocal<?>) state.get(null)).remove();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The server's answer to a GET of path, as text. */
    public String text(String path) throws Exception {
        try (InputStream in = new URL(base + path).openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    public JsonObject get(String path) throws Exception {
        return new Gson().fromJson(text(path), JsonObject.class);
    }

    /** Registers phone with password through the server's SMS code; returns the new member. */
    public MemberinfoBean register(String phone, String password) throws Exception {
        get("/v3/sendmsg?sendType=register&phone=" + phone);
        JsonObject reg = get("/v3/reg?name=" + phone + "&password=" + password + "&code=" + server.getSmsCode(phone));
        return new Gson().fromJson(reg.get("data"), MemberinfoBean.class);
    }

    /** Registers phone and saves it as the app's logged-in user. */
    public MemberinfoBean login(String phone) throws Exception {
        MemberinfoBean user = register(phone, "secret1");
        UserConfig.getConfig().setUserInfo(user);
        return user;
    }

    /** Runs the main looper until condition holds (the app's HTTP answers arrive on it), at most 5 s. */
    public static boolean waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            Thread.sleep(25);
        }
        return false;
    }
}
