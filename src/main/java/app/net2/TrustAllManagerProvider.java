/*
 * Kotlin zero-argument function, shared as a singleton, that creates a new TrustAllManager on
 * every invoke call.
 */
package app.net2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class TrustAllManagerProvider extends Lambda implements Function0 {
    public static final TrustAllManagerProvider instance = new TrustAllManagerProvider();

    public TrustAllManagerProvider() {
        // An arity of 0 records that the lambda takes no arguments.
        super(0);
    }

    @Override
    public final Object invoke() {
        return new TrustAllManager();
    }
}
