/*
 * Builds a TrackingResponseBody's source on first use. The delegate's source is wrapped in a
 * TrackingSource that counts bytes read and is then buffered with Okio.
 */
package network.tracking;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import okio.Okio;

public final class ResponseSourceSupplier extends Lambda implements Function0 {
    public final TrackingResponseBody body;

    @Override
    public final Object invoke() {
        TrackingResponseBody finish = this.body;

        TrackingSource trackingSource = new TrackingSource(finish, finish.delegate.source());

        return Okio.buffer(trackingSource);
    }

    public ResponseSourceSupplier(TrackingResponseBody body) {
        super(0);
        this.body = body;
    }
}
