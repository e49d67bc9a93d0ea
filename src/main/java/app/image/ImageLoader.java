package app.image;

import signature.ConfigKey;
import signature.SignatureCache;
import signature.VersionKey;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import key.Key;

import functions.Function1;

import internal.Intrinsics;

import java.util.UUID;

import loader.HttpGlideUrlLoader;

import request.ImageRequestBuilder;
import request.RequestOptions;

public final class ImageLoader {
    /**
     * Loads a drawable or raw resource with a signature built from the app version and night mode,
     * so a load differs once either changes.
     */
    public static final void loadResource(ImageView imageView, @DrawableRes @RawRes int resourceId, Function1 block) {
        RequestManager requestManager = Glide.with(imageView);
        Integer resource = resourceId;
        RequestBuilder<Drawable> requestBuilder = new RequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestManager.context);
        RequestBuilder<Drawable> loaded = requestBuilder.load(resource);
        Context context = requestBuilder.context;
        String packageName = context.getPackageName();
        // The version key is built once per package name and then reused from SignatureCache.keys.
        Key appKey = (Key) SignatureCache.keys.get(packageName);
        if (appKey == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                context.getPackageName();
                packageInfo = null;
            }
            // If the package info lookup fails, a random UUID is used as the version. It is cached
            // below, so later calls reuse that same value.
            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            VersionKey versionKey = new VersionKey(version);
            // putIfAbsent keeps any key that was stored first. A null return means ours was
            // stored, so we use it.
            appKey = (Key) SignatureCache.keys.putIfAbsent(packageName, versionKey);
            if (appKey == null) {
                appKey = versionKey;
            }
        }
        // night mode bits of the current configuration
        int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
        // Combines the night-mode bits with the app key into one signature.
        ConfigKey signature = new ConfigKey(nightMode, appKey);
        ImageRequestBuilder signed = loaded.apply((RequestOptions) new RequestOptions().signature(signature));
        // Uses the same 30000 timeout as loadUrl.
        ImageRequestBuilder timeoutBuilder = signed.set(HttpGlideUrlLoader.TIMEOUT, 30000);
        Intrinsics.checkNotNullExpressionValue(timeoutBuilder, "with(this).load(resourceId).timeout(30000)");
        RequestBuilder timeout = (RequestBuilder) timeoutBuilder;
        ImageRequest request = new ImageRequest(imageView, timeout);
        // The caller's block adjusts the request before into() starts it. If block is null, the
        // defaults are used.
        if (block != null) {
            block.invoke(request);
        }
        request.into(imageView);
    }

    /**
     * Loads a URL with the 30000 timeout. Unlike loadResource, it applies no signature.
     */
    public static final void loadUrl(ImageView imageView, String url, Function1 block) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Intrinsics.checkNotNullParameter(url, "url");
        RequestManager requestManager = Glide.with(imageView);
        ImageRequestBuilder requestBuilder = new RequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(url);
        ImageRequestBuilder timeoutBuilder = requestBuilder.set(HttpGlideUrlLoader.TIMEOUT, 30000);
        Intrinsics.checkNotNullExpressionValue(timeoutBuilder, "with(this).load(url).timeout(30000)");
        RequestBuilder timeout = (RequestBuilder) timeoutBuilder;
        ImageRequest request = new ImageRequest(imageView, timeout);
        if (block != null) {
            block.invoke(request);
        }
        request.into(imageView);
    }
}
