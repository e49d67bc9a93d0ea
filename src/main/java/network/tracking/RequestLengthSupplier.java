/*
 * Computes a TrackingRequestBody's length on demand by asking the wrapped body for its
 * contentLength, boxed as a Long for the Kotlin Lazy that holds it.
 */
package network.tracking;

import kotlin.jvm.functions.Function0;

import java.io.IOException;

import kotlin.jvm.internal.Lambda;

public final class RequestLengthSupplier extends Lambda implements Function0 {
    public final TrackingRequestBody body;

    @Override
    public final Object invoke() {
        try {
            return Long.valueOf(this.body.delegate.contentLength());
        } catch (IOException e) {
            // rethrow throws the IOException itself; the throw keyword only satisfies the
            // compiler, so contentLength callers receive the original checked exception.
            throw RequestLengthSupplier.<RuntimeException>rethrow(e);
        }
    }

    public RequestLengthSupplier(TrackingRequestBody body) {
        super(0);
        this.body = body;
    }

    // Passes a checked exception on unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
