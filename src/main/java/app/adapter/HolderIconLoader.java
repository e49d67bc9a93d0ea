/*
 * Shared one-argument function that sets the image-holder drawable as placeholder and error image
 * on an ImageRequest and returns that same request.
 */
package app.adapter;

import com.mankson.reader.R;

import app.image.ImageRequest;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.bumptech.glide.RequestBuilder;

public final class HolderIconLoader extends Lambda implements Function1 {
    public static final HolderIconLoader INSTANCE = new HolderIconLoader();

    public HolderIconLoader() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ImageRequest imageRequest = (ImageRequest) obj;
        Intrinsics.checkNotNullParameter(imageRequest, "$this$loadIMG");
        imageRequest.setPlaceholderAndError(R.drawable.ic_image_holder);
        // Glide's error() returns a RequestBuilder that may be a new object, so the result is
        // stored back in the request's builder; keeping the old builder would lose the error
        // drawable.
        RequestBuilder errorRequest = imageRequest.builder.error(R.drawable.ic_image_holder);
        Intrinsics.checkNotNullExpressionValue(errorRequest, "builder.error(resId)");
        imageRequest.builder = (RequestBuilder) errorRequest;
        return imageRequest;
    }
}
