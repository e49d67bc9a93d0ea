/*
 * Receives a flag and a message for a cast step. On true, it looks up the AVTransport service on
 * the device held by RendererDiscovery and executes a PlayCallback through the UPnP control point,
 * with CastResultHandler receiving the outcome. On false, it refreshes the state layout and shows
 * the same failure dialog as CastResultHandler.
 */
package app.dialog;

import com.mankson.reader.R;

import app.ui.dialog.BottomTextDialog;
import dlna.renderer.PlayCallback;
import dlna.renderer.RendererDiscovery;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.RemoteService;
import org.fourthline.cling.model.types.UDAServiceType;

public final class CastStartHandler extends Lambda implements Function2 {
    public final MediaCastDialog fragment;

    public CastStartHandler(MediaCastDialog fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean z = (Boolean) obj;
        String str = (String) obj2;
        if (z) {
            RendererDiscovery discovery = RendererDiscovery.Companion.getInstance();
            CastResultHandler callback = new CastResultHandler(fragment);
            Throwable failure = null;
            try {
                // 在已选设备的 AVTransport 服务上执行播放
                Device device = discovery.device;
                // A missing device yields a null service that is still passed to PlayCallback. A
                // missing UPnP service or control point skips execution entirely, and the result
                // handler is then not called.
                RemoteService service = device != null ? (RemoteService) device.findService(new UDAServiceType("AVTransport"))
                        : null;
                AndroidUpnpService upnpService = discovery.upnpService;
                if (upnpService != null) {
                    ControlPoint controlPoint = upnpService.getControlPoint();
                    if (controlPoint != null) {
                        controlPoint.execute(new PlayCallback(service, callback));
                    }
                }
            } catch (Throwable e) {
                failure = e;
            }
            // Any throwable from the lookup or execute call is reported through the same result
            // handler as a failure carrying its message, so the user sees the failure dialog; the
            // stack trace is printed after that.
            if (failure != null) {
                callback.invoke(Boolean.FALSE, failure.getMessage());
                failure.printStackTrace();
            }
        } else {
            MediaCastDialog.updateStateLayout(fragment);
            BottomTextDialog textDialog = new BottomTextDialog();
            textDialog.setTitle("投射失败");
            textDialog.setMessage(str == null ? "" : str);
            textDialog.setPositiveButtonRes(R.string.confirm, null);
            textDialog.showNow(fragment.getParentFragmentManager(), "warning");
        }
        return Unit.INSTANCE;
    }
}
