/*
 * Shared one-argument function that gives an ImageRequest the web-navigation drawable as its error
 * image and as its placeholder, returning that same request.
 */
package app.adapter;

import com.mankson.reader.R;

import app.image.ImageRequest;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.bumptech.glide.RequestBuilder;

public final class WebIconLoader extends Lambda implements Function1 {
    public static final WebIconLoader INSTANCE = new WebIconLoader();

    public WebIconLoader() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ImageRequest imageRequest = (ImageRequest) obj;
        Intrinsics.checkNotNullParameter(imageRequest, "$this$loadIMG");
        // The builder from error() is stored back before setPlaceholderAndError runs, so that call
        // starts from a builder that already has the error drawable.
        RequestBuilder errorRequest = imageRequest.builder.error(R.drawable.ic_web_navigation);
        Intrinsics.checkNotNullExpressionValue(errorRequest, "builder.error(resId)");
        imageRequest.builder = (RequestBuilder) errorRequest;
        imageRequest.setPlaceholderAndError(R.drawable.ic_web_navigation);
        return imageRequest;
    }
}
