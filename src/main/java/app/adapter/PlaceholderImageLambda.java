/*
 * Shared image request setup that center-crops the image and uses ic_image_holder as both
 * placeholder and error drawable.
 */
package app.adapter;

import app.image.ImageRequest;
import com.mankson.reader.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlaceholderImageLambda extends Lambda implements Function1 {
    /**
     * Holds no state, so this single instance is reused for every request; SnapshotAdapter passes
     * it for each row.
     */
    public static final PlaceholderImageLambda INSTANCE = new PlaceholderImageLambda();

    public PlaceholderImageLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        ImageRequest imageRequest = (ImageRequest) o;
        // A null request throws before any option is set.
        Intrinsics.checkNotNullParameter(imageRequest, "$this$loadIMG");
        imageRequest.centerCrop();
        imageRequest.setPlaceholderAndError(R.drawable.ic_image_holder);
        return imageRequest;
    }
}
