/*
 * Main-thread Runnable that reports a successful Play action as (true, null) to the callback, if
 * one was given.
 */
package dlna.renderer;

import kotlin.jvm.functions.Function2;

public final class PlaySuccessTask implements Runnable {
    public final Function2 callback;

    public PlaySuccessTask(Function2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.invoke(true, null);
        }
    }
}
