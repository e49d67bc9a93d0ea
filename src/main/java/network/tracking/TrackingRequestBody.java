package network.tracking;

import callbacks.ProgressListener;

import core.LazyValue;

import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import registry.RequestListenerQueue;

import runtime.Intrinsics;

import streams.BufferedOutput;
import streams.DataBuffer;
import streams.RealBufferedOutput;

import q6.DateFormatter;

import text.TextSearch;

import transfer.ProgressInfo;

import util.Buffering;

/**
 * Wraps a request body to report upload progress; length and media type still come from the
 * delegate.
 */
public final class TrackingRequestBody extends RequestBody {
    public final RequestBody delegate;
    public final ConcurrentLinkedQueue<ProgressListener> listeners;
    public final ProgressInfo progress;
    public final LazyValue lazyLength;

    @Override
    public final void writeTo(BufferedOutput sink) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        // Buffers and the Android Studio profiler's tracker are written to directly, without counting
        if (!(sink instanceof DataBuffer) && !TextSearch.contains(sink.toString(),
                "com.android.tools.profiler.support.network.HttpTracker$OutputStreamTracker")) {
            RealBufferedOutput bufferedSink = Buffering.bufferSink(new TrackingSink(sink, this));
            this.delegate.writeTo(bufferedSink);
            // Closing pushes bytes still held in the buffer through the counting sink before
            // writeTo returns.
            bufferedSink.close();
        } else {
            this.delegate.writeTo(sink);
        }
    }

    public TrackingRequestBody(RequestBody requestBody, RequestListenerQueue finish) {
        this.delegate = requestBody;
        this.listeners = finish;
        this.progress = new ProgressInfo();
        // The delegate's length is asked for only when first needed, then shared by contentLength
        // and the sink's completion check.
        this.lazyLength = DateFormatter.lazy(new RequestLengthSupplier(this));
    }

    @Override
    public final long contentLength() {
        return ((Number) this.lazyLength.getValue()).longValue();
    }

    @Override
    public final MediaType contentType() {
        return this.delegate.contentType();
    }
}
