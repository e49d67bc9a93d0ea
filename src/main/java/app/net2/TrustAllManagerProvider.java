package app.net2;

import h6.Function0;

import i6.Lambda;

/**
 * Zero-argument factory for trust managers; each call returns a new instance.
 */
public final class TrustAllManagerProvider extends Lambda implements Function0 {
    public static final TrustAllManagerProvider instance = new TrustAllManagerProvider();

    public TrustAllManagerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new TrustAllManager();
    }
}
