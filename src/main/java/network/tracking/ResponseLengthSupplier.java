package network.tracking;

import functions.ActionCallback;

import runtime.Lambda;

/**
 * Supplies the delegate's content length, -1 when unknown, for the body's total length.
 */
public final class ResponseLengthSupplier extends Lambda implements ActionCallback {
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
