/*
 * Robolectric tests of the config library: which store PromUtils reads the magic data from, how
 * MessageRecognizer maps message codes to annotated classes, and the init path that fetches the
 * config over HTTP and stores the answer. The last test runs a JDK HttpServer on loopback with
 * CommonConfigHandler at the config path, points the "news.server" system property at it, and
 * polls until the stored magic data appears.
 */
package com.calvomex.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import backend.CommonConfigHandler;

import com.calvomex.config.contants.CommConstants;
import com.calvomex.config.protocol.GetCommonConfigReq;
import com.calvomex.config.req.ReqCommConfigToService;
import com.calvomex.config.serializer.AttributeUitl;
import com.calvomex.config.serializer.MessageRecognizer;
import com.calvomex.config.serializer.SignalCode;
import com.calvomex.config.service.MFApkService;
import com.calvomex.config.util.DBUtils;
import com.calvomex.config.util.PromUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigLibraryTest {

    /**
     * Carries a code that no other class here registers, so the first addClass of it succeeds.
     */
    @SignalCode(messageCode = 0x7E57)
    static class FreshMessage {
    }

    /**
     * addClass is expected to refuse this class, and the request code must still map to
     * GetCommonConfigReq afterwards.
     */
    @SignalCode(messageCode = 0x0101)
    static class ClashingMessage {
    }

    @Test
    public void magicDataComesFromTheTableBeforeThePreferences() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(CommConstants.SHARED_PREFERENCE_CONFIG, Context.MODE_PRIVATE).edit()
                .putString(CommConstants.CONFIG_MAGIC_DATA, "from-prefs").commit();
        // With only the shared preference set, getMagicData answers its value.
        assertEquals("from-prefs", PromUtils.getInstance(context).getMagicData());

        // Once the config table holds the same key, its value wins over the preference.
        DBUtils.getInstance(context).insertCfg(CommConstants.CONFIG_MAGIC_DATA, "from-table");
        assertEquals("from-table", PromUtils.getInstance(context).getMagicData());
    }

    @Test
    public void aCodeRegistersOnceAndUnknownCodesAnswerNull() {
        int reqCode = AttributeUitl.getMessageAttribute(GetCommonConfigReq.class).messageCode();
        assertSame(GetCommonConfigReq.class, MessageRecognizer.getClassByCode(reqCode));
        assertFalse(MessageRecognizer.addClass(ClashingMessage.class));
        assertSame(GetCommonConfigReq.class, MessageRecognizer.getClassByCode(reqCode));

        // The first add answers true; the same class again answers false, and so does String,
        // which has no SignalCode annotation.
        assertTrue(MessageRecognizer.addClass(FreshMessage.class));
        assertFalse(MessageRecognizer.addClass(FreshMessage.class));
        assertFalse(MessageRecognizer.addClass(String.class));
        // A code that was never registered answers null.
        assertNull(MessageRecognizer.getClassByCode(0x7E58));
    }

    @Test
    public void oninitStoresTheMagicDataThatTheServerAnswered() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        // Port 0 lets the system pick a free port, which is read back through
        // getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        CommonConfigHandler handler = new CommonConfigHandler();
        server.createContext(ReqCommConfigToService.CONFIG_PATH, handler);
        server.start();
        System.setProperty("news.server", "http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort());
        try {
            new MFApkService().oninit(context);
            String magic = "";
            // oninit returns before the value is stored, so the test polls every 50 ms up to 200
            // times (10 s) until it is non-empty.
            for (int i = 0; i < 200 && magic.isEmpty(); i++) {
                Thread.sleep(50);
                magic = PromUtils.getInstance(context).getMagicData();
            }
            // The manifest's meta-data names the app and channel.
            assertEquals(handler.magicDataFor("seldarix_account", "official"), magic);
        } finally {
            // Runs even when an assertion fails, so later tests do not reach a stopped server
            // through a stale property.
            System.clearProperty("news.server");
            server.stop(0);
        }
    }
}
