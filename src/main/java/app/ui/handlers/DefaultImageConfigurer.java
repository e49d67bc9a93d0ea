/*
 * Stateless image request configurer that applies transform 0 and sizes the request to 30 dp, then
 * returns the request. For example, density 2.0 gives 30*2+0.5 = 60.5, which becomes 60 pixels.
 */
package app.ui.handlers;

import android.content.res.Resources;

import app.image.ImageRequest;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultImageConfigurer extends Lambda implements Function1 {
    /**
     * Shared instance, so callers such as ArticleAvatarUpdater need not allocate a new one per
     * load.
     */
    public static final DefaultImageConfigurer instance = new DefaultImageConfigurer();

    public DefaultImageConfigurer() {
        super(1);
    }

    @Override
    public final Object invoke(Object p0) {
        ImageRequest req = (ImageRequest) p0;

        Intrinsics.checkNotNullParameter(req, "$this$loadIMG");
        req.applyTransform(0);
        req.overrideSize((int) (((float) 30) * Resources.getSystem().getDisplayMetrics().density + 0.5f));
        return req;
    }
}
