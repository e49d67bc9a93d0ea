/*
 * Drives the tracker subscription screen against a local HTTP server that serves two fixed tracker
 * lists. Each test feeds an address to SubscribeUrlValidator and then either checks the refusal at
 * once or polls the main looper until the screen's TrackerSubscribeViewModel posts a state whose
 * id is the MD5 hex of that address. The trackers stored are then read from the app's tracker DAO.
 * Subscription counts are compared with the size read at the start of the same test, because
 * SubscriptionStore is reached through a single getInstance.
 */
package com.jason.downloader.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.data.AppHolder;
import app.subscription.SubscriptionStore;
import app.ui.handlers.SubscribeUrlValidator;
import app.util2.AppUtilsKt;
import app.viewmodel.TrackerSubscribeViewModel;

import com.drake.net.NetConfig;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Tracker subscriptions: a list fetched from a server adds its trackers under the subscription;
 * an address that isn't http is refused, and an empty list adds nothing and is reported failed.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackerSubscribeActivityTest {
    private HttpServer server;
    private TrackerSubscribeActivity activity;

    @Before
    public void setUp() throws Exception {
        // The Net library and MMKV are both given the application before the screen is built.
        NetConfig.INSTANCE.setApp(RuntimeEnvironment.getApplication());
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // Port 0 lets the system pick a free port, and url() reads the chosen port back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Four lines, one of them blank and one a repeat of the first tracker, leave two distinct
        // trackers.
        serve("/trackers.txt", "udp://tracker.one:1337/announce\n\nhttp://tracker.two/announce\nudp://tracker.one:1337/announce\n");
        // A body holding only a line break contains no tracker at all.
        serve("/empty.txt", "\n");
        server.start();
        activity = Robolectric.buildActivity(TrackerSubscribeActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void serve(String path, String body) {
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is sent before the body, and closing the body through try-with-resources
            // ends the exchange.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Runs the main looper until the screen's model posts the result for the subscription. */
    private TrackerSubscribeViewModel.TrackerState awaitState(String id) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about ten seconds. Each round runs the tasks posted to the
        // main thread before the status is read.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            TrackerSubscribeViewModel.TrackerState state = activity.trackerAdapter.status.getValue();
            // A state posted for some other id is skipped.
            if (state != null && state.id.equals(id)) {
                return state;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no result for " + id);
    }

    @Test
    public void fetchedListAddsItsTrackers() throws Exception {
        String url = url("/trackers.txt");
        int subscriptions = SubscriptionStore.Companion.getInstance().size();
        assertEquals(Boolean.TRUE, new SubscribeUrlValidator(activity).invoke(url));
        // The posted state and the stored trackers are both keyed by the MD5 hex of the address,
        // derived here the same way.
        String id = AppUtilsKt.md5Hex(url);
        TrackerSubscribeViewModel.TrackerState state = awaitState(id);
        assertTrue(state.subscribed);
        // The position is 2 here and 0 for the empty list, matching the number of trackers stored
        // under the id.
        assertEquals(2, state.position);
        assertEquals(2, AppHolder.Companion.getInstance().trackerDao().countByOwner(id));
        assertTrue(AppHolder.Companion.getInstance().trackerDao().getDistinctTrackers()
                .containsAll(Arrays.asList("udp://tracker.one:1337/announce", "http://tracker.two/announce")));
        assertEquals(subscriptions + 1, SubscriptionStore.Companion.getInstance().size());
    }

    @Test
    public void addressThatIsNotHttpIsRefused() {
        int subscriptions = SubscriptionStore.Companion.getInstance().size();
        // An ftp address is refused at once with a toast and adds no subscription.
        assertEquals(Boolean.FALSE, new SubscribeUrlValidator(activity).invoke("ftp://127.0.0.1/trackers.txt"));
        assertEquals("订阅源URL地址不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(subscriptions, SubscriptionStore.Companion.getInstance().size());
    }

    @Test
    public void emptyListAddsNothingAndIsReportedFailed() throws Exception {
        String url = url("/empty.txt");
        assertEquals(Boolean.TRUE, new SubscribeUrlValidator(activity).invoke(url));
        String id = AppUtilsKt.md5Hex(url);
        TrackerSubscribeViewModel.TrackerState state = awaitState(id);
        assertFalse(state.subscribed);
        assertEquals(0, state.position);
        // Nothing is stored under the empty list's id, and the state reports it as not subscribed.
        assertEquals(0, AppHolder.Companion.getInstance().trackerDao().countByOwner(id));
    }
}
