/*
 * Sizing callback for emoticon image loads: it takes an ImageRequest and returns the same request
 * with fixed override dimensions.
 */
package app.adapter;

import android.content.res.Resources;

import app.image.ImageRequest;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmotionIconConfigurer extends Lambda implements Function1 {
    public static final EmotionIconConfigurer instance = new EmotionIconConfigurer();

    public EmotionIconConfigurer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ImageRequest $this$loadIMG = (ImageRequest) obj;
        Intrinsics.checkNotNullParameter($this$loadIMG, "$this$loadIMG");
        // 24 dp is turned into pixels with the system display density and rounded by adding 0.5
        // before truncation, so density 1.5 gives 36.5, which becomes 36 px on each side.
        $this$loadIMG.overrideDimensions(
                (int) (((float) 24) * Resources.getSystem().getDisplayMetrics().density + 0.5F),
                (int) (((float) 24) * Resources.getSystem().getDisplayMetrics().density + 0.5F)
        );
        return $this$loadIMG;
    }
}
