/*
 * UPnP Play action callback that turns the outcome into a (success, message) call on the main
 * thread. Success gives (true, null); failure gives (false, the library's default message). When
 * the result arrives on the main looper the callback runs at once; otherwise a PlaySuccessTask or
 * PlayFailureTask is posted to a main-looper Handler.
 */
package dlna.renderer;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.RemoteService;
import org.fourthline.cling.support.avtransport.callback.Play;

import app.dialog.CastResultHandler;

import kotlin.Unit;

public final class PlayCallback extends Play {
    public final Function2<Boolean, String, Unit> callback;

    /**
     * The handler is stored in a Function2 field, so CastResultHandler must implement
     * Function2<Boolean, String, Unit>.
     */
    public PlayCallback(RemoteService service, CastResultHandler callback) {
        super(service);
        this.callback = callback;
    }

    @Override
    public void success(ActionInvocation invocation) {
        super.success(invocation);
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            if (callback != null) {
                callback.invoke(true, null);
            }
        } else {
            new Handler(Looper.getMainLooper()).post(new PlaySuccessTask(callback));
        }
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            if (callback != null) {
                callback.invoke(false, defaultMsg);
            }
        } else {
            new Handler(Looper.getMainLooper()).post(new PlayFailureTask(callback, defaultMsg));
        }
    }
}
