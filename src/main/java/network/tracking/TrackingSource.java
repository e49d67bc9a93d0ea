/*
 * Counts the bytes read from a response body and reports them to the body's progress listeners. It
 * runs the body's onFinished callback when the stream ends or a read throws. Updates are throttled
 * per listener by intervalMillis, except that reaching the total length or the end of the stream
 * forces one. Once the shared progress is marked finished, no listener receives further updates.
 */
package network.tracking;

import android.os.SystemClock;

import com.drake.net.interfaces.ProgressListener;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okio.BufferedSource;
import okio.Buffer;
import okio.ForwardingSource;

import com.drake.net.component.Progress;

public final class TrackingSource extends ForwardingSource {
    public long bytesRead;
    public final TrackingResponseBody body;

    @Override
    public final long read(Buffer sink, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        try {
            long bytes = super.read(sink, byteCount);
            // A result of -1 marks the end of the stream and adds nothing to the count.
            this.bytesRead += bytes != -1 ? bytes : 0L;
            if (this.body.listeners != null) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                TrackingResponseBody tracker = this.body;


                for (ProgressListener listener : tracker.listeners) {
                     listener.getClass();
                    long sinceLast = elapsedRealtime - listener.lastNotifiedAt;

                    if (!tracker.progress.finished) {
                         // A listener is skipped only when nothing forces an update. For example,
                         // with intervalMillis 500 and lastNotifiedAt 1000, a mid-body read at
                         // 1300 is skipped, while one at 1600 notifies.
                         if (this.bytesRead != ((Number) tracker.totalLength.getValue()).longValue() &&
                                 bytes != -1 && sinceLast < listener.intervalMillis) continue;

                        // The final update is delivered only once
                        if (this.bytesRead == ((Number) tracker.totalLength.getValue()).longValue() ||
                                bytes == -1) tracker.progress.finished = true;

                        Progress progress = tracker.progress;
                        progress.currentBytes = this.bytesRead;
                        progress.totalBytes = (Long) tracker.totalLength.getValue();

                         listener.onProgress(progress);
                        listener.lastNotifiedAt = elapsedRealtime;
                     }
                 }
             }
            // onFinished runs on every read that returns -1, so reading again past the end invokes
            // it again.
            if (bytes == -1) {
                Function0<Unit> onFinished = this.body.onFinished;
                if (onFinished != null) onFinished.invoke();
            }
            return bytes;
        } catch (Exception e) {
            Function0<Unit> onFinished = this.body.onFinished;
            if (onFinished != null) onFinished.invoke();
            throw e;
        }
    }

    public TrackingSource(TrackingResponseBody body, BufferedSource source) {
        super(source);
        this.body = body;
    }
}
