/*
 * Builds Glide drawable loads for an ImageView from either a drawable or raw resource id or a URL
 * string, and wraps each builder in an ImageRequest. Each path runs in the same order: build the
 * request, set a 30000 ms HTTP timeout, let the optional block change the ImageRequest, then call
 * into on the same view. The block must run before into, because into reads whatever builder the
 * block's calls left behind.
 */
package app.image;

import com.bumptech.glide.signature.AndroidResourceSignature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import app.network.DefaultInterceptor;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.Key;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

import com.bumptech.glide.request.RequestOptions;

public final class ImageLoader {
    public static final void loadResource(ImageView imageView, @DrawableRes @RawRes int resourceId, Function1 block) {
        RequestManager requestManager = Glide.with(imageView);
        // Boxing to Integer makes load choose Glide's resource-id overload rather than treating
        // the number as some other model.
        Integer resource = resourceId;
        RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable();
        RequestBuilder<Drawable> loaded = requestBuilder.load(resource);
        Context context = imageView.getContext();
        // The signature combines the app version key and the night-mode bits of the configuration.
        Key signature = AndroidResourceSignature.obtain(context);
        // A fresh RequestOptions carrying only the signature is merged onto the builder, so cached
        // results for the same id are told apart by that key.
        RequestBuilder signed = loaded.apply((RequestOptions) new RequestOptions().signature(signature));
        // TIMEOUT is the option Glide's HTTP URL loader reads, in milliseconds; 30000 is 30
        // seconds.
        RequestBuilder timeoutBuilder = (RequestBuilder) signed.set(HttpGlideUrlLoader.TIMEOUT, 30000);
        Intrinsics.checkNotNullExpressionValue(timeoutBuilder, "with(this).load(resourceId).timeout(30000)");
        RequestBuilder timeout = (RequestBuilder) timeoutBuilder;
        ImageRequest request = new ImageRequest(imageView, timeout);
        // With a null block the request keeps these defaults; otherwise the block may replace the
        // request's builder through its option methods.
        if (block != null) {
            block.invoke(request);
        }
        request.into(imageView);
    }

    public static final void loadUrl(ImageView imageView, String url, Function1 block) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Intrinsics.checkNotNullParameter(url, "url");
        // Glide does not send through the shared OkHttpClient: point the server's fixed image host at the configured server.
        url = DefaultInterceptor.rewrite(url);
        RequestManager requestManager = Glide.with(imageView);
        // Loading a String hands the rewritten url to Glide's URL model loaders.
        RequestBuilder requestBuilder = requestManager.asDrawable().load(url);
        RequestBuilder timeoutBuilder = (RequestBuilder) requestBuilder.set(HttpGlideUrlLoader.TIMEOUT, 30000);
        Intrinsics.checkNotNullExpressionValue(timeoutBuilder, "with(this).load(url).timeout(30000)");
        RequestBuilder timeout = (RequestBuilder) timeoutBuilder;
        ImageRequest request = new ImageRequest(imageView, timeout);
        if (block != null) {
            block.invoke(request);
        }
        request.into(imageView);
    }
}
