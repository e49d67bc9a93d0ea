package network.tracking;

import callbacks.ProgressListener;

import core.LazyValue;
import core.Unit;

import functions.ActionCallback;

import java.util.concurrent.ConcurrentLinkedQueue;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import registry.ResponseListenerQueue;

import streams.BufferedInput;

import q6.DateFormatter;

import tracker.ProgressTracker;

import transfer.ProgressInfo;

/**
 * Wraps a response body to report download progress and to call onFinished at the end of the
 * stream or on a read failure.
 */
public final class TrackingResponseBody extends ResponseBody {
    public final ResponseBody delegate;
    public final ConcurrentLinkedQueue<ProgressListener> listeners;
    public final ActionCallback<Unit> onFinished;
    /**
     * One ProgressInfo is shared by all listeners, and its finished flag stops further updates.
     */
    public final ProgressInfo progress;
    public final LazyValue bufferedSource;
    public final LazyValue totalLength;

    public TrackingResponseBody(ResponseBody responseBody, ResponseListenerQueue finish, ProgressTracker.FinishCallback onFinished) {
        this.delegate = responseBody;
        this.listeners = finish;
        this.onFinished = onFinished;
        this.progress = new ProgressInfo();
        // The source is created on the first source() call, so later reads keep using the same
        // counting source.
        this.bufferedSource = DateFormatter.lazy(new ResponseSourceSupplier(this));
        // The delegate's length is fetched when first needed; it is -1 if unknown.
        this.totalLength = DateFormatter.lazy(new ResponseLengthSupplier(this));
    }

    public final long getTotalLength() {
        return ((Number) this.totalLength.getValue()).longValue();
    }

    @Override
    public final long contentLength() {
        return getTotalLength();
    }

    @Override
    public final MediaType contentType() {
        return this.delegate.contentType();
    }

    @Override
    public final BufferedInput source() {
        return (BufferedInput) this.bufferedSource.getValue();
    }
}
