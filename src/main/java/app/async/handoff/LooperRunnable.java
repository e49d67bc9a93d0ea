/*
 * Runs on its own thread, prepares a Looper and publishes it through the shared Handoff so a
 * thread blocked in take receives it, then keeps the loop alive forever.
 */
package app.async.handoff;

import android.os.Looper;
import android.util.Log;

public final class LooperRunnable implements Runnable {
    public final Handoff handoff;

    public LooperRunnable(Handoff handoff) {
        super();
        this.handoff = handoff;
    }

    @Override
    public final void run() {
        Looper.prepare();
        Looper looper = Looper.myLooper();
        Handoff handoff = this.handoff;
        // Setting value under the Handoff lock means take cannot check the slot and then miss this
        // signal.
        handoff.lock.lock();
        try {
            handoff.value = looper;
            if (looper != null) {
                handoff.condition.signal();
            }
        } finally {
            handoff.lock.unlock();
        }
        // Keeps the looper running, restarting it after a handler throws
        while (true) {
            try {
                Looper.loop();
            } catch (Exception exception) {
                Log.e("LooperRunnable", "Handler threw on looper thread", exception);
            }
        }
    }
}
