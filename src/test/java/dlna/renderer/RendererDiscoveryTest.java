/*
 * Serves a UPnP MediaRenderer description from an in-process NanoHTTPD server and points the
 * "upnp.renderer" system property at it. The test then binds the shared RendererDiscovery's
 * connection to a Robolectric-built AndroidUpnpServiceImpl. Once the service is bound, discovery's
 * upnpService is set and the renderer it finds is passed to its listener. The test polls the main
 * looper until that happens, recording whether each callback ran on the main thread. The property
 * and the server are cleared afterwards so no later test finds this renderer.
 */
package dlna.renderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import fi.iki.elonen.NanoHTTPD;

import java.util.ArrayList;
import java.util.List;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.types.UDAServiceType;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import upnp.DeviceListener;

/**
 * The cast dialog's discovery: once the UPnP service is bound, RendererDiscovery searches for media
 * renderers and hands each one found to its listener on the main thread. The renderer here is the one
 * the "upnp.renderer" setting names, a device description served on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class RendererDiscoveryTest {
    /**
     * One MediaRenderer with a single AVTransport service whose controlURL is relative, so it has
     * to be resolved against the address the description came from.
     */
    private static final String DESCRIPTION = "<?xml version=\"1.0\"?>"
            + "<root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device>"
            + "<deviceType>urn:schemas-upnp-org:device:MediaRenderer:1</deviceType>"
            + "<friendlyName>Living room TV</friendlyName><modelName>TV</modelName>"
            + "<modelDescription>Test renderer</modelDescription><UDN>uuid:test-renderer</UDN>"
            + "<serviceList><service><serviceType>urn:schemas-upnp-org:service:AVTransport:1</serviceType>"
            + "<controlURL>/AVTransport/control</controlURL></service></serviceList></device></root>";

    private NanoHTTPD renderer;

    @After
    public void stop() {
        // The property is cleared even if the test failed before the server was created, which is
        // why stop is guarded by a null check.
        System.clearProperty("upnp.renderer");
        if (renderer != null) {
            renderer.stop();
        }
    }

    @Test
    public void boundServiceReportsTheRendererOnTheMainThread() throws Exception {
        // Port 0 lets the system pick a free port, which getListeningPort reads back. Every path
        // gets the same description.
        renderer = new NanoHTTPD("127.0.0.1", 0) {
            @Override
            public Response serve(IHTTPSession session) {
                return newFixedLengthResponse(Response.Status.OK, "text/xml", DESCRIPTION);
            }
        };
        // The second argument runs the server's threads as daemon threads.
        renderer.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        // Set only after start, since the port is known only then.
        System.setProperty("upnp.renderer", "http://127.0.0.1:" + renderer.getListeningPort() + "/description.xml");

        List<RemoteDevice> added = new ArrayList<>();
        List<Boolean> onMainThread = new ArrayList<>();
        RendererDiscovery discovery = RendererDiscovery.Companion.getInstance();
        // The listener is set before binding, so the first device reported is not missed.
        discovery.listener = new DeviceListener.Callback() {
            @Override
            public void onDeviceAdded(RemoteDevice device) {
                added.add(device);
                onMainThread.add(Looper.myLooper() == Looper.getMainLooper());
            }

            @Override
            public void onDeviceUpdated(RemoteDevice device) {
            }

            @Override
            public void onDeviceRemoved(RemoteDevice device) {
            }
        };

        // Bound the way the cast dialog binds it.
        Application app = RuntimeEnvironment.getApplication();
        AndroidUpnpServiceImpl service = Robolectric.setupService(AndroidUpnpServiceImpl.class);
        Intent intent = new Intent(app, AndroidUpnpServiceImpl.class);
        // Makes bindService deliver the service's own binder to the connection, as a real bind
        // would.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, AndroidUpnpServiceImpl.class), service.onBind(intent));
        app.bindService(intent, discovery.connection, Context.BIND_AUTO_CREATE);

        // Up to 100 rounds of 50 ms, about five seconds, idling the main looper so callbacks
        // posted there can run.
        for (int i = 0; i < 100 && added.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertNotNull(discovery.upnpService);
        assertEquals(1, added.size());
        // Exactly one device, reported once and on the main thread.
        assertEquals(List.of(true), onMainThread);
        assertEquals("Living room TV", added.get(0).getDetails().getFriendlyName());
        // The relative control URL resolved against the description's host and port.
        assertEquals("http://127.0.0.1:" + renderer.getListeningPort() + "/AVTransport/control",
                added.get(0).findService(new UDAServiceType("AVTransport")).getControlUrl());
    }
}
