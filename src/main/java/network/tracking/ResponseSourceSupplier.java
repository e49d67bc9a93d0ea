package network.tracking;

import functions.ActionCallback;

import runtime.Lambda;

import util.Buffering;

/**
 * Builds the buffered, counting source over the delegate's source, so reads through the body are
 * counted.
 */
public final class ResponseSourceSupplier extends Lambda implements ActionCallback {
    public final TrackingResponseBody body;

    @Override
    public final Object invoke() {
        TrackingResponseBody finish = this.body;

        TrackingSource trackingSource = new TrackingSource(finish, finish.delegate.source());

        return Buffering.bufferSource(trackingSource);
    }

    public ResponseSourceSupplier(TrackingResponseBody body) {
        super(0);
        this.body = body;
    }
}
