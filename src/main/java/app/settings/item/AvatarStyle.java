/*
 * Styles an image request for the cover of content rows; ContentDelegate passes INSTANCE to
 * ImageLoader.loadUrl together with the cover view and URL. invoke stores the cropped Glide
 * builder back on the request, fixes its size, sets one drawable as both placeholder and error
 * image, then returns the same request object.
 */
package app.settings.item;

import android.content.res.Resources;

import app.image.ImageRequest;

import com.bumptech.glide.RequestBuilder;
import com.mankson.reader.R;

import kotlin.jvm.functions.Function1;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class AvatarStyle extends Lambda implements Function1 {
    public static final AvatarStyle INSTANCE = new AvatarStyle();

    public AvatarStyle() {
        super(1);
    }

    // Circle-cropped 24dp image with the avatar background as placeholder
    @Override
    public final Object invoke(Object obj) {
        ImageRequest imageRequest = (ImageRequest) obj;
        Intrinsics.checkNotNullParameter(imageRequest, "$this$loadIMG");
        RequestBuilder builder = imageRequest.builder;
        RequestBuilder builder2 = (RequestBuilder) builder.circleCrop();
        Intrinsics.checkNotNullExpressionValue(builder2, "builder.circleCrop()");
        // Stored back so later calls on the request build on the cropped builder.
        imageRequest.builder = (RequestBuilder) builder2;
        // 24dp converted to pixels and rounded: at density 2.75, 66 + 0.5 truncates to 66.
        imageRequest.overrideSize((int) (24 * Resources.getSystem().getDisplayMetrics().density + 0.5F));
        imageRequest.setPlaceholderAndError(R.drawable.shape_avatar_background);
        return imageRequest;
    }
}
