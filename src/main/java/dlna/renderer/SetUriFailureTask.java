/*
 * Main-thread Runnable that reports a failed SetAVTransportURI action by calling the callback with
 * false and the failure message; a null callback is skipped.
 */
package dlna.renderer;

import kotlin.jvm.functions.Function2;

public final class SetUriFailureTask implements Runnable {
    public final Function2 callback;
    public final String message;

    public SetUriFailureTask(Function2 callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.invoke(false, message);
        }
    }
}
