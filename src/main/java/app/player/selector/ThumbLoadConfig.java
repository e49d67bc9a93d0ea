/*
 * Sets up a thumbnail image request with the same 70 by 40 dp size and center crop as
 * CoverLoadConfig, used by SelectAdapter for items with a thumbnail.
 */
package app.player.selector;

import android.content.res.Resources;

import app.image.ImageRequest;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ThumbLoadConfig extends Lambda implements Function1 {
    public static final ThumbLoadConfig INSTANCE = new ThumbLoadConfig();

    public ThumbLoadConfig() {
        // Arity 1 for the Kotlin Lambda base, matching the single ImageRequest argument.
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        ImageRequest receiver = (ImageRequest) o;
        receiver.overrideDimensions((int) ((70 * Resources.getSystem().getDisplayMetrics().density) + 0.5f), (int) ((40 * Resources.getSystem().getDisplayMetrics().density) + 0.5f));
        receiver.centerCrop();
        return receiver;
    }
}
