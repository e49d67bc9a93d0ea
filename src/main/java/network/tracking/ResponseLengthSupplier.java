/*
 * Supplies a TrackingResponseBody's total length on demand from the wrapped body's contentLength,
 * boxed as a Long for its Lazy.
 */
package network.tracking;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ResponseLengthSupplier extends Lambda implements Function0 {
    public final TrackingResponseBody body;

    @Override
    public final Object invoke() {
        return Long.valueOf(this.body.delegate.contentLength());
    }

    public ResponseLengthSupplier(TrackingResponseBody body) {
        super(0);
        this.body = body;
    }
}
