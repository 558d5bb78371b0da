/*
 * Checks that the long-connection service asks the local server for a message only when at least
 * an hour has passed since the last ask. A fetched message must be posted on EventBus as a
 * NewsBean, and the test subscribes itself to collect each one in messages. The time of the last
 * ask lives in SPUtil under LAST_MESSAGE_TIME, and the test back-dates it to force an ask. The
 * service's binder exposes onMainActivityResume, which the test calls directly.
 */
package com.calvomex.topnews.serviceandreceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.calvomex.topnews.MaiYaAppliaction;
import com.calvomex.topnews.NewsTestSupport;
import com.calvomex.topnews.model.NewsBean;
import com.calvomex.topnews.utils.OnlineConfiguration;
import com.calvomex.topnews.utils.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain Application keeps the app's own startup out of the test; setContext supplies the context
 * instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LongConnectionServiceTest {

    private NewsTestSupport news;
    private final List<NewsBean> messages = new ArrayList<>();

    @Before
    public void setUp() {
        MaiYaAppliaction.setContext(RuntimeEnvironment.getApplication());
        news = NewsTestSupport.start();
        // The default EventBus is static, so tearDown must unregister this object or it would stay
        // subscribed after the test.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        news.stop();
    }

    /**
     * EventBus matches by parameter type, so every NewsBean posted during the test lands here, on
     * the posting thread.
     */
    @Subscribe
    public void onMessage(NewsBean newsBean) {
        messages.add(newsBean);
    }

    /**
     * Waits up to tries × 25 ms, draining the main looper each round, and returns early once count
     * messages are in; callers assert afterwards, so a timeout shows up as a wrong size.
     */
    private void waitForMessages(int count, int tries) throws InterruptedException {
        for (int i = 0; i < tries && messages.size() < count; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theMessageIsAskedForOnceAnHourAndReachesTheScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<LongConnectionService> controller = Robolectric.buildService(LongConnectionService.class).create();
        // The binder from onBind gives direct access to onMainActivityResume.
        LongConnectionService.ConnectionBind bind = (LongConnectionService.ConnectionBind) controller.get().onBind(new Intent());

        // A first start only begins the hour.
        waitForMessages(1, 20);
        assertEquals(0, messages.size());

        // The main screen comes back more than an hour after the last ask.
        SPUtil.put(app, LongConnectionService.LAST_MESSAGE_TIME, System.currentTimeMillis() - 2 * 3600 * 1000L);
        bind.onMainActivityResume();
        waitForMessages(1, 200);
        assertEquals(1, messages.size());
        assertEquals("新消息", messages.get(0).getHead_title());
        // The pushed message's id is also stored in the online configuration.
        assertEquals(messages.get(0).getId(), OnlineConfiguration.getInstance().getPushId());
        // The ask resets LAST_MESSAGE_TIME to now, checked to within a minute.
        assertTrue(System.currentTimeMillis() - SPUtil.getLong(app, LongConnectionService.LAST_MESSAGE_TIME, 0) < 60000);

        // Back again within the hour: nothing new is asked for.
        bind.onMainActivityResume();
        // Waits for a second message that must not come.
        waitForMessages(2, 20);
        assertEquals(1, messages.size());
        controller.destroy();
    }
}
