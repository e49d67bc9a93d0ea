/*
 * Zero-argument Kotlin function whose single shared instance creates a new AdManager each time it
 * is invoked; AdManager passes it to lazy as the initializer.
 */
package app.downloader.coroutine2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdManagerFactory extends Lambda implements Function0 {
    public static final AdManagerFactory instance = new AdManagerFactory();

    public AdManagerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AdManager();
    }
}
