/*
 * Two public static slots for a thread and a Looper, null until assigned.
 */
package app.async.handoff;

import android.os.Looper;

public final class LooperHolder {
    public static Thread thread;
    public static Looper looper;
}
