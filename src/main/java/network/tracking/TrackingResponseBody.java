/*
 * Wraps an OkHttp response body to report download progress. The buffered source and total length
 * are each created once through a Lazy and cached. Every source() call therefore returns the same
 * TrackingSource-backed buffer, and reading continues where it left off. All listeners share one
 * Progress object. The source runs onFinished at end of stream or when a read throws.
 */
package network.tracking;

import com.drake.net.interfaces.ProgressListener;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import java.util.concurrent.ConcurrentLinkedQueue;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;

import kotlin.LazyKt;

import com.drake.net.component.Progress;

public final class TrackingResponseBody extends ResponseBody {
    public final ResponseBody delegate;
    public final ConcurrentLinkedQueue<ProgressListener> listeners;
    public final Function0<Unit> onFinished;
    public final Progress progress;
    public final Lazy bufferedSource;
    public final Lazy totalLength;

    public TrackingResponseBody(ResponseBody responseBody, ConcurrentLinkedQueue<ProgressListener> finish, Function0<Unit> onFinished) {
        this.delegate = responseBody;
        this.listeners = finish;
        this.onFinished = onFinished;
        this.progress = new Progress();
        this.bufferedSource = LazyKt.lazy(new ResponseSourceSupplier(this));
        this.totalLength = LazyKt.lazy(new ResponseLengthSupplier(this));
    }

    public final long getTotalLength() {
        return ((Number) this.totalLength.getValue()).longValue();
    }

    @Override
    public final long contentLength() {
        // Taken from the delegate once; an unknown length of -1 is passed through unchanged.
        return getTotalLength();
    }

    @Override
    public final MediaType contentType() {
        return this.delegate.contentType();
    }

    @Override
    public final BufferedSource source() {
        return (BufferedSource) this.bufferedSource.getValue();
    }
}
