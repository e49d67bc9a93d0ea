/*
 * Holds a Glide RequestBuilder<Drawable> together with the ImageView it was made for, and lets
 * callers stack options before starting the load. Each option method stores the new builder Glide
 * returns back into builder, so options apply in the order they were called. The stored imageView
 * only supplies the Context for the resource and blur transformations, while into takes the view
 * to load into. into mirrors Glide's own ImageView handling: it picks a scale-type transform on a
 * clone, wraps the view in a target that matches the resource class, and starts the request.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import image.transform.BlurTransformation;
import image.transform.ResourceTransformation;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.FitCenter;

import com.bumptech.glide.util.Util;


import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;

public final class ImageRequest {
    /**
     * Replaced by every option method; it always holds all options applied so far.
     */
    public RequestBuilder<Drawable> builder;
    public final ImageView imageView;

    /**
     * A transform set here marks the builder's transformation as set, so into will not add a
     * scale-type transform on top of it.
     */
    public final void applyTransform(@DrawableRes int resId) {
        Context context = this.imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "imageView.context");
        ResourceTransformation transformer = new ResourceTransformation(context, resId);
        RequestBuilder trans = this.builder.transform(transformer);
        Intrinsics.checkNotNullExpressionValue(trans, "builder.transform(transformer)");
        this.builder = (RequestBuilder) trans;
    }

    /**
     * BlurTransformation is built from the view's Context alone; like applyTransform, this stops
     * into from adding a scale-type transform.
     */
    public final void blur() {
        Context context = this.imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "imageView.context");
        RequestBuilder trans = this.builder.transform(new BlurTransformation(context));
        Intrinsics.checkNotNullExpressionValue(trans, "builder.transform(BlurTr\u2026.context, radius, scale))");
        this.builder = (RequestBuilder) trans;
    }

    /**
     * An explicit centerCrop also counts as a set transformation, so into keeps it whatever the
     * view's scale type is.
     */
    public final void centerCrop() {
        RequestBuilder builder = this.builder.centerCrop();
        Intrinsics.checkNotNullExpressionValue(builder, "builder.centerCrop()");
        this.builder = (RequestBuilder) builder;
    }

    public final void into(ImageView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        RequestBuilder<Drawable> instance = this.builder;
        // Glide throws here if into is called off the main thread.
        Util.assertMainThread();
        RequestBuilder optional;
        // 2048: a transformation was already set explicitly
        if (!instance.isTransformationSet() && instance.isTransformationAllowed() && view.getScaleType() != null) {
            // The optional transform goes on a clone, so this.builder keeps only the caller's
            // options. For example, FIT_XY maps to centerInside, FIT_END to fitCenter, and CENTER
            // or MATRIX leave the builder as it is.
            switch (view.getScaleType()) {
                case CENTER_CROP:
                    optional = instance.clone().optionalCenterCrop();
                    break;
                case CENTER_INSIDE:
                case FIT_XY:
                    optional = instance.clone().optionalCenterInside();
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    optional = instance.clone().optionalFitCenter();
                    break;
                default:
                    optional = instance;
                    break;
            }
        } else {
            optional = instance;
        }
        // The target type follows the resource class; with Drawable this gives a
        // DrawableImageViewTarget.
        Class<?> cls = Drawable.class;
        Target imageViewTarget;
        if (Bitmap.class.equals(cls)) {
            imageViewTarget = new BitmapImageViewTarget(view);
        } else {
            if (!Drawable.class.isAssignableFrom(cls)) {
                throw new IllegalArgumentException("Unhandled class: " + cls + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            imageViewTarget = new DrawableImageViewTarget(view);
        }
        // Starting the load on a view target also clears any earlier request Glide had on that
        // view.
        optional.into(imageViewTarget);
    }

    /**
     * Glide's listener call replaces any listener set before, so only the block from the last
     * listen call gets reported.
     */
    public final void listen(Function2 block) {
        RequestBuilder builder = this.builder;
        LoadListener listener = new LoadListener(block);
        RequestBuilder<Drawable> listened = builder.listener(listener);
        Intrinsics.checkNotNullExpressionValue(listened, "block: (succeed: Boolean\u2026\n            }\n        })");
        this.builder = listened;
    }

    /**
     * Width and height are in pixels and take the place of the view's measured size.
     */
    public final void overrideDimensions(int w, int h) {
        RequestBuilder override = this.builder.override(w, h);
        Intrinsics.checkNotNullExpressionValue(override, "builder.override(w, h)");
        this.builder = (RequestBuilder) override;
    }

    /**
     * Square override: for example, size 64 requests 64 by 64.
     */
    public final void overrideSize(int size) {
        RequestBuilder override = this.builder.override(size, size);
        Intrinsics.checkNotNullExpressionValue(override, "builder.override(size)");
        this.builder = (RequestBuilder) override;
    }

    /**
     * The same resource serves as both placeholder and error drawable; placeholder is applied
     * first and error builds on the result.
     */
    public final void setPlaceholderAndError(@DrawableRes int resId) {
        RequestBuilder placeholder = this.builder.placeholder(resId);
        Intrinsics.checkNotNullExpressionValue(placeholder, "builder.placeholder(resId)");
        this.builder = (RequestBuilder) placeholder;
        RequestBuilder error = this.builder.error(resId);
        Intrinsics.checkNotNullExpressionValue(error, "builder.error(resId)");
        this.builder = (RequestBuilder) error;
    }

    /**
     * Only imageView is null-checked; builder is stored as given.
     */
    public ImageRequest(ImageView imageView, RequestBuilder<Drawable> builder) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        this.imageView = imageView;
        this.builder = builder;
    }
}
