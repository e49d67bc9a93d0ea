/*
 * Configuration block applied to an ImageRequest. It sets ic_image_holder as Glide's error image
 * and as the request's placeholder and error, then returns the same request so the caller can go
 * on to into().
 */
package app.adapter;

import com.bumptech.glide.RequestBuilder;
import com.mankson.reader.R;

import app.image.ImageRequest;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultImageLoader extends Lambda implements Function1 {
    /**
     * The block holds no state, so one shared instance serves every bind.
     */
    public static final DefaultImageLoader instance = new DefaultImageLoader();

    public DefaultImageLoader() {
        super(1);
    }

    @Override
    public final Object invoke(Object loader) {
        ImageRequest imageRequest = (ImageRequest) loader;
        Intrinsics.checkNotNullParameter(imageRequest, "$this$loadIMG");
        com.bumptech.glide.request.BaseRequestOptions errorOptions = imageRequest.builder.error(R.drawable.ic_image_holder);
        Intrinsics.checkNotNullExpressionValue(errorOptions, "builder.error(resId)");
        // The returned builder is stored back so that later calls build on the one that carries
        // the error setting.
        imageRequest.builder = (RequestBuilder) errorOptions;
        imageRequest.setPlaceholderAndError(R.drawable.ic_image_holder);
        return imageRequest;
    }
}
