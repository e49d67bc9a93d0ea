/*
 * Sets up an image request for a cover: sizes it from 70 and 40 dp and center-crops it;
 * SelectAdapter passes the shared INSTANCE to ImageLoader.
 */
package app.player.selector;

import android.content.res.Resources;

import app.image.ImageRequest;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CoverLoadConfig extends Lambda implements Function1 {
    public static final CoverLoadConfig INSTANCE = new CoverLoadConfig();

    public CoverLoadConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        ImageRequest receiver = (ImageRequest) o;
        // Converts dp to rounded pixels: at density 2.0, 70 gives 140.5, which is cast to 140, and
        // 40 gives 80.
        receiver.overrideDimensions((int) ((70 * Resources.getSystem().getDisplayMetrics().density) + 0.5f), (int) ((40 * Resources.getSystem().getDisplayMetrics().density) + 0.5f));
        receiver.centerCrop();
        return receiver;
    }
}
