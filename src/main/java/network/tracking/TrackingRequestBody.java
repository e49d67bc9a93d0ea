/*
 * Wraps an OkHttp request body so that writing it reports upload progress to a queue of listeners.
 * writeTo routes the delegate's output through a TrackingSink. That sink counts bytes and updates
 * the shared Progress object using the length cached here. The content type comes straight from
 * the delegate, while the length is fetched from it once through a Lazy and then reused.
 */
package network.tracking;

import com.drake.net.interfaces.ProgressListener;

import kotlin.Lazy;

import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import kotlin.jvm.internal.Intrinsics;

import okio.BufferedSink;
import okio.Buffer;
import okio.RealBufferedSink;

import kotlin.LazyKt;

import kotlin.text.StringsKt;

import com.drake.net.component.Progress;

import okio.Okio;

public final class TrackingRequestBody extends RequestBody {
    public final RequestBody delegate;
    public final ConcurrentLinkedQueue<ProgressListener> listeners;
    public final Progress progress;
    public final Lazy lazyLength;

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        // Buffers and the Android Studio profiler's tracker are written to directly, without counting
        if (!(sink instanceof Buffer) && !StringsKt.contains(sink.toString(),
                "com.android.tools.profiler.support.network.HttpTracker$OutputStreamTracker", false)) {
            // Closing the buffered wrapper flushes any bytes still held, so the final count
            // reaches TrackingSink and its listeners. The close also passes through the forwarding
            // chain to sink.
            BufferedSink bufferedSink = Okio.buffer(new TrackingSink(sink, this));
            this.delegate.writeTo(bufferedSink);
            bufferedSink.close();
        } else {
            // On this path the delegate writes straight to sink and listeners receive no updates.
            this.delegate.writeTo(sink);
        }
    }

    public TrackingRequestBody(RequestBody requestBody, ConcurrentLinkedQueue<ProgressListener> finish) {
        this.delegate = requestBody;
        this.listeners = finish;
        this.progress = new Progress();
        this.lazyLength = LazyKt.lazy(new RequestLengthSupplier(this));
    }

    @Override
    public final long contentLength() {
        // The first successful call asks the delegate through RequestLengthSupplier, so an
        // IOException from it surfaces here; later calls reuse the cached value.
        return ((Number) this.lazyLength.getValue()).longValue();
    }

    @Override
    public final MediaType contentType() {
        return this.delegate.contentType();
    }
}
