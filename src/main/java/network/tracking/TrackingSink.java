/*
 * Counts the bytes of a request body as they pass to the real sink and notifies the body's
 * progress listeners. Each listener is throttled by its own intervalMillis and lastNotifiedAt, so
 * listeners with different intervals are notified independently. All of them receive the body's
 * single Progress object.
 */
package network.tracking;

import android.os.SystemClock;

import com.drake.net.interfaces.ProgressListener;

import java.io.IOException;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import okio.Buffer;
import okio.Sink;
import okio.ForwardingSink;

import com.drake.net.component.Progress;

public final class TrackingSink extends ForwardingSink {
    public long bytesWritten;
    public final TrackingRequestBody body;

    @Override
    public final void write(Buffer source, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(source, "source");
        // The count grows only after the delegate write returns, so a write that throws leaves
        // bytesWritten unchanged.
        super.write(source, byteCount);
        this.bytesWritten += byteCount;
        if (this.body.listeners != null) {
            // elapsedRealtime is monotonic, so throttling is unaffected by changes to the wall
            // clock.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            TrackingRequestBody finish = this.body;
            Iterator<ProgressListener> it = finish.listeners.iterator();
            while (it.hasNext()) {
                ProgressListener listener = it.next();
                listener.getClass();
                // Notify once the listener's interval has passed, or when the whole body is written
                if (elapsedRealtime - listener.lastNotifiedAt >= listener.intervalMillis || this.bytesWritten == ((Number) finish.lazyLength.getValue()).longValue()) {
                    Progress progress = finish.progress;

                    progress.currentBytes = this.bytesWritten;
                    // With a length of 5000 and writes of 2048, 2048 and 904 bytes, the last write
                    // brings bytesWritten to 5000 and forces an update even within the interval.
                    // With an unknown length of -1, only the interval triggers updates.
                    progress.totalBytes = ((Number) finish.lazyLength.getValue()).longValue();
                    listener.onProgress(progress);
                    listener.lastNotifiedAt = elapsedRealtime;
                }
            }
        }
    }

    public TrackingSink(Sink sink, TrackingRequestBody finish) {
        super(sink);
        this.body = finish;
    }
}
