/*
 * Kotlin zero-argument function that builds a new RendererDiscovery; RendererDiscovery hands it to
 * lazy, so it runs once, on first access.
 */
package dlna.renderer;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class InstanceFactory extends Lambda implements Function0 {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    public InstanceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new RendererDiscovery();
    }
}
