/*
 * Tests OkHttpClientManager against a JDK HttpServer on a free local port, with SERVER_PROPERTY
 * pointing the app's hosts at it. The server logs each request into seen and answers /v3/index
 * with a one-item news list; every other path gets a short success carrying fen 5. Calls are
 * asynchronous, so await polls a shared result array while draining the main looper, where the
 * callbacks arrive. tearDown clears the property and any saved user, and stops the server.
 */
package com.calvomex.topnews.requestManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.Base64;

import com.calvomex.topnews.MaiYaAppliaction;
import com.calvomex.topnews.model.MemberinfoBean;
import com.calvomex.topnews.model.NewsModel;
import com.calvomex.topnews.model.SimpleResponseModel;
import com.calvomex.topnews.utils.UserConfig;
import com.squareup.okhttp.Request;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * A plain Application keeps the app's own application class out of the test; setContext supplies
 * the context instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OkHttpClientManagerTest {

    private HttpServer server;
    /** What the local server saw: "METHOD path?query body". */
    private final List<String> seen = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        MaiYaAppliaction.setContext(RuntimeEnvironment.getApplication());
        // Port 0 lets the OS choose a free port, read back below for the property.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buffer = new byte[1024];
                // Reads the body to its end before answering, so POST form bodies appear in seen.
                for (int n; (n = in.read(buffer)) != -1; ) body.write(buffer, 0, n);
            }
            synchronized (seen) {
                seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawPath() + "?"
                        + exchange.getRequestURI().getRawQuery() + " " + body.toString("UTF-8"));
            }
            // Only /v3/index gets the list shape that NewsModel parses.
            String answer = exchange.getRequestURI().getPath().equals("/v3/index")
                    ? "{\"code\":200,\"msg\":\"ok\",\"data\":[{\"id\":\"7\",\"title\":\"T\",\"type\":2}]}"
                    : "{\"code\":200,\"msg\":\"ok\",\"fen\":\"5\"}";
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty(OkHttpClientManager.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        System.clearProperty(OkHttpClientManager.SERVER_PROPERTY);
        // Removes the user saved by the token test so each test starts logged out.
        UserConfig.getConfig().killUserInfo();
        server.stop(0);
    }

    @Test
    public void serverSettingMovesOnlyTheAppHostsAndKeepsPathAndQuery() {
        // The setting ends in a slash, but the results below have a single / before the path, so
        // it is not doubled.
        System.setProperty(OkHttpClientManager.SERVER_PROPERTY, "http://127.0.0.1:18082/");
        // Scheme, host and port are replaced, while /106001?bn=x&at=1 is kept as is.
        assertEquals("http://127.0.0.1:18082/106001?bn=x&at=1",
                OkHttpClientManager.serverUrl("http://astats.sample-portal.example:6699/106001?bn=x&at=1"));
        // A URL with no path gains a / before its query.
        assertEquals("http://127.0.0.1:18082/?a=1", OkHttpClientManager.serverUrl("http://news.example:82?a=1"));
        // A host outside the set the manager rewrites keeps its URL unchanged.
        assertEquals("http://other.org/v3/index", OkHttpClientManager.serverUrl("http://other.org/v3/index"));
        System.clearProperty(OkHttpClientManager.SERVER_PROPERTY);
        // With the property cleared, serverUrl returns the URL as given.
        assertEquals("http://api.example:82/v3/index?catid=0", OkHttpClientManager.serverUrl("http://api.example:82/v3/index?catid=0"));
    }

    /** A logged-in GET carries the user's token (AES of {"mid":..}), and the answer arrives parsed on the main thread. */
    @Test
    public void getParsesTheModelOnTheMainThreadAndSendsTheSavedUsersToken() throws Exception {
        MemberinfoBean user = new MemberinfoBean();
        user.setMid("42");
        // The token appended to the GET is built from this saved user.
        assertTrue(UserConfig.getConfig().saveUserInfo(user));
        // Slot 0 gets the response or error; slot 1 records whether onResponse ran on the main
        // looper with code 200.
        final Object[] result = new Object[2];
        OkHttpClientManager.getAsynFromServer("http://api.example:82/v3/index?catid=0", new OkHttpClientManager.ResultCallback<NewsModel>() {
            @Override
            public void onError(Request request, Exception e) {
                result[0] = e;
            }

            @Override
            public void onResponse(NewsModel response) {
                result[0] = response;
                result[1] = Looper.myLooper() == Looper.getMainLooper() && response.getCode() == 200;
            }
        });
        await(result);
        NewsModel model = (NewsModel) result[0];
        assertEquals(Boolean.TRUE, result[1]);
        assertEquals("7", model.getData().get(0).getId());
        assertEquals(2, model.getData().get(0).getType());
        String request = seen.get(0);
        assertTrue(request, request.startsWith("GET /v3/index?catid=0&token="));
        // The token lies between token= (6 characters) and the space before the empty body; it is
        // URL-decoded because Base64 can contain +, / and =.
        String token = URLDecoder.decode(request.substring(request.indexOf("token=") + 6, request.lastIndexOf(' ')), "UTF-8");
        // Decrypts the Base64 token with AES/ECB/PKCS5Padding; a different key or mode would fail
        // in doFinal or in the compare.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(StandardCharsets.UTF_8), "AES"));
        assertEquals("{\"mid\":\"42\"}", new String(cipher.doFinal(Base64.decode(token, Base64.DEFAULT)), StandardCharsets.UTF_8));
    }

    @Test
    public void postSendsTheFormAndAnUnreachableServerReachesOnError() throws Exception {
        final Object[] result = new Object[1];
        // A null param value must be sent as an empty field, as the seen line below shows.
        OkHttpClientManager.postAsyn("http://news.example:82/v3/login", new OkHttpClientManager.ResultCallback<SimpleResponseModel>() {
            @Override
            public void onError(Request request, Exception e) {
                result[0] = e;
            }

            @Override
            public void onResponse(SimpleResponseModel response) {
                result[0] = response;
            }
        }, new OkHttpClientManager.Param("name", "13800000000"), new OkHttpClientManager.Param("password", null));
        await(result);
        assertEquals("5", ((SimpleResponseModel) result[0]).getFen());
        // A POST to this URL has no query, so getRawQuery is null and seen logs ?null; the form
        // body is URL-encoded name=value pairs.
        assertEquals("POST /v3/login?null name=13800000000&password=", seen.get(0));

        // With the server stopped, the next connection fails, and the failure must reach onError.
        server.stop(0);
        // Cleared so await waits for the new callback instead of seeing the earlier response.
        result[0] = null;
        OkHttpClientManager.getAsynFromServerNoToken("http://api.example:82/v3/catAll", new OkHttpClientManager.ResultCallback<SimpleResponseModel>() {
            @Override
            public void onError(Request request, Exception e) {
                result[0] = e;
            }

            @Override
            public void onResponse(SimpleResponseModel response) {
                result[0] = response;
            }
        });
        await(result);
        assertTrue(String.valueOf(result[0]), result[0] instanceof Exception);
    }

    /**
     * Polls up to 500 × 10 ms, about 5 s, draining the main looper each time because callbacks are
     * posted there; fails if neither callback has set result[0].
     */
    private static void await(Object[] result) throws InterruptedException {
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no callback", result[0]);
    }
}
