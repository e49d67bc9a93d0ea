/*
 * Runs a fake UPnP renderer on NanoHTTPD that answers GET requests with a device description and
 * records every POSTed SOAP body. The "upnp.renderer" property points the app at it, and the test
 * drives the app from launch to the cast entry of a generated video file. It checks that the first
 * SOAP request carries a URL on port 22023 that serves the file's bytes. It also checks that
 * cancelling closes the dialog and leaves RendererDiscovery without a listener. stop clears both
 * properties and stops the renderer and PlayerServer after each run, whether it passed or failed.
 */
package com.jason.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jason.downloader.ui.activity.LocalVideosActivity;
import com.jason.uikit.views.set.SetView;

import com.mankson.reader.R;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dialog.MediaCastDialog;
import app.server2.LanServersTest;
import app.server2.PlayerServer;
import app.settings.item.ContentItem;
import app.torrent.TorrentUtils;
import app.util2.AppUtilsKt;
import dlna.renderer.RendererDiscovery;
import fi.iki.elonen.NanoHTTPD;

/**
 * Casting a local video from its menu, from the app's start: the app binds the UPnP service, the dialog finds the renderer this machine runs (named by
 * "upnp.renderer"), and a tap on it hands the renderer the PlayerServer URL, which serves the file.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaCastDialogTest {
    /**
     * The description returned for every non-POST request: one MediaRenderer with an AVTransport
     * service whose control URL is a path on this same server.
     */
    private static final String DESCRIPTION = "<?xml version=\"1.0\"?>"
            + "<root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device>"
            + "<deviceType>urn:schemas-upnp-org:device:MediaRenderer:1</deviceType>"
            + "<friendlyName>Living room TV</friendlyName><UDN>uuid:cast-test</UDN>"
            + "<serviceList><service><serviceType>urn:schemas-upnp-org:service:AVTransport:1</serviceType>"
            + "<controlURL>/AVTransport/control</controlURL></service></serviceList></device></root>";
    /**
     * The SOAP reply template: %s takes the action name, so SetAVTransportURI is answered with a
     * SetAVTransportURIResponse element.
     */
    private static final String OK = "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">"
            + "<s:Body><u:%sResponse xmlns:u=\"urn:schemas-upnp-org:service:AVTransport:1\"/></s:Body></s:Envelope>";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * NanoHTTPD's request threads add to this list while the test thread reads it, so it is a
     * copy-on-write list.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Stays null when assumeTrue skips the test before the server is built, which is why stop
     * checks it.
     */
    private NanoHTTPD renderer;

    @After
    public void stop() {
        System.clearProperty("upnp.renderer");
        System.clearProperty("app.server");
        if (renderer != null) {
            renderer.stop();
        }
        // PlayerServer is one instance held by its companion, so it is stopped here and does not
        // keep serving into later tests.
        PlayerServer.Companion.getInstance().stop();
    }

    @Test
    public void castingHandsTheRendererTheFileUrl() throws Exception {
        // Skips rather than fails when LanServersTest.free reports port 22023 as unavailable,
        // since the expected cast URL uses that port.
        assumeTrue(LanServersTest.free(22023));
        // Port 0 lets the system choose a port; getListeningPort reads it back for the description
        // URL.
        renderer = new NanoHTTPD("127.0.0.1", 0) {
            @Override
            public Response serve(IHTTPSession session) {
                if (session.getMethod() == Method.POST) {
                    Map<String, String> body = new HashMap<>();
                    try {
                        // For a POST, parseBody puts the raw body under the "postData" key, which
                        // is where the SOAP envelope is read from.
                        session.parseBody(body);
                    } catch (Exception e) {
                        return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", e.toString());
                    }
                    String soap = body.get("postData");
                    requests.add(soap);
                    // Any body without SetAVTransportURI is answered as Play, so only those two
                    // actions are told apart.
                    String action = soap.contains("SetAVTransportURI") ? "SetAVTransportURI" : "Play";
                    return newFixedLengthResponse(Response.Status.OK, "text/xml", String.format(OK, action));
                }
                return newFixedLengthResponse(Response.Status.OK, "text/xml", DESCRIPTION);
            }
        };
        // The true argument runs NanoHTTPD's threads as daemons, so they can't keep the JVM alive.
        renderer.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        System.setProperty("upnp.renderer", "http://127.0.0.1:" + renderer.getListeningPort() + "/description.xml");
        Application context = RuntimeEnvironment.getApplication();
        // Allows MANAGE_EXTERNAL_STORAGE through the app-ops shadow, so the app may list and read
        // the file under external storage.
        shadowOf(context.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        File file = new File(Environment.getExternalStorageDirectory(), "Movies/holiday.mp4");
        file.getParentFile().mkdirs();
        // 4096 bytes from a Random seeded with 7, the same on every run, later compared byte for
        // byte with what the cast URL serves.
        byte[] data = new byte[4096];
        new java.util.Random(7).nextBytes(data);
        Files.write(file.toPath(), data);

        // The app also needs its own server; the port AppServer.start returns forms the
        // "app.server" address.
        System.setProperty("app.server", "http://127.0.0.1:" + server.AppServer.start(0, folder.newFolder()));
        // settings tab → 本地视频 → the video's row → 投屏播放
        AppDriver app = AppDriver.start();
        BottomNavigationView bar = app.current.get().findViewById(R.id.bottomNavigationView);
        bar.setSelectedItemId(bar.getMenu().getItem(3).getItemId());
        app.idleForNext();
        SetView settings = app.current.get().findViewById(R.id.setView);
        // Runs the click handler of the settings entry titled 本地视频 directly rather than clicking a
        // drawn row.
        for (Object item : settings.itemList) {
            if (item instanceof ContentItem && "本地视频".equals(((ContentItem) item).title)) {
                ((ContentItem) item).onClick.invoke();
            }
        }
        // After idling, the LocalVideosActivity the entry opened is the current activity.
        app.go(app.idleForNext());
        LocalVideosActivity videos = (LocalVideosActivity) app.current.get();
        RecyclerView rows = videos.getBinding().recyclerView;
        // The video list may fill after the screen opens; this polls for about five seconds until
        // a row is drawn.
        for (int i = 0; i < 100 && rows.getChildCount() == 0; i++) {
            Thread.sleep(50);
            app.idleForNext();
        }
        rows.getChildAt(0).performClick();
        app.idleForNext();
        DialogFragment menu = (DialogFragment) videos.getSupportFragmentManager().findFragmentByTag("menu");
        RecyclerView menuRows = menu.requireView().findViewById(R.id.setView);
        // Clicks the button of the menu row whose texts include 投屏播放, which is expected to add the
        // dialog tagged "cast".
        for (int i = 0; i < menuRows.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            AppDriver.collectTexts(menuRows.getChildAt(i), texts);
            if (texts.contains("投屏播放")) {
                menuRows.getChildAt(i).findViewById(R.id.button).performClick();
            }
        }
        MediaCastDialog dialog = (MediaCastDialog) videos.getSupportFragmentManager().findFragmentByTag("cast");
        // Renderer discovery runs in the background; idling the main looper lets its results reach
        // the adapter, for up to about five seconds.
        for (int i = 0; i < 100 && dialog.adapter.getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(1, dialog.adapter.getItemCount());
        // Calls the adapter's click observer for position 0 as a tap would, passing the row's data
        // and null as the third argument.
        dialog.adapter.clickObserver.invoke(0, dialog.adapter.getData(0), null);
        // Waits until the renderer has recorded the first SOAP POST.
        for (int i = 0; i < 100 && requests.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        // Captures the text between CurrentURI tags in the first recorded request, up to the next
        // '<'.
        Matcher uri = Pattern.compile("<CurrentURI>([^<]*)</CurrentURI>").matcher(requests.get(0));
        assertEquals(true, uri.find());
        // The expected URL is the device's local IP address, or "??" when it is blank, on port
        // 22023 with path "/".
        String url = "http://" + AppUtilsKt.defaultIfBlank(TorrentUtils.getLocalIpAddress(), "??") + ":22023/";
        assertEquals(url, uri.group(1));
        // Reads the served bytes back over loopback and compares them with what was written to the
        // file.
        HttpURLConnection get = (HttpURLConnection) new URL("http://127.0.0.1:22023/").openConnection();
        try (InputStream in = get.getInputStream()) {
            assertArrayEquals(data, in.readAllBytes());
        }

        // the sheet then shows the server's state, whose cancel button ends the cast
        for (int i = 0; i < 100 && !dialog.isScanning; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        dialog.requireView().findViewById(R.id.btnCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel dismisses the dialog, so once the looper has idled no fragment carries the "cast"
        // tag.
        assertNull(videos.getSupportFragmentManager().findFragmentByTag("cast"));
        // and the closed sheet is no longer the discovery's listener
        assertNull(RendererDiscovery.Companion.getInstance().listener);
    }
}
