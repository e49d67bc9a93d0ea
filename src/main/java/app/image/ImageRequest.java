package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.RequestBuilder;

import functions.TwoArgCallback;

import internal.Intrinsics;

import image.transform.BlurTransformation;
import image.transform.ResourceTransformation;

import bitmap.CenterCrop;
import bitmap.CenterInside;
import bitmap.DownsampleStrategies;
import bitmap.FitCenter;

import imageutil.Util;

import request.ImageRequestBuilder;

import target.BitmapImageViewTarget;
import target.DrawableImageViewTarget;
import target.Target;

/**
 * Every option method swaps builder for the one returned, so options must be set before into() or
 * they have no effect.
 */
public final class ImageRequest {
    public RequestBuilder<Drawable> builder;
    public final ImageView imageView;

    public final void applyTransform(@DrawableRes int resId) {
        Context context = this.imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "imageView.context");
        ResourceTransformation transformer = new ResourceTransformation(context, resId);
        ImageRequestBuilder trans = this.builder.transform(transformer, true);
        Intrinsics.checkNotNullExpressionValue(trans, "builder.transform(transformer)");
        this.builder = (RequestBuilder) trans;
    }

    /**
     * BlurTransformation is built from the context only.
     */
    public final void blur() {
        Context context = this.imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "imageView.context");
        ImageRequestBuilder trans = this.builder.transform(new BlurTransformation(context), true);
        Intrinsics.checkNotNullExpressionValue(trans, "builder.transform(BlurTr\u2026.context, radius, scale))");
        this.builder = (RequestBuilder) trans;
    }

    public final void centerCrop() {
        // Downsamples with CENTER_OUTSIDE so the image still covers the view after cropping.
        ImageRequestBuilder builder = this.builder.downsampleTransform(DownsampleStrategies.CENTER_OUTSIDE, new CenterCrop());
        Intrinsics.checkNotNullExpressionValue(builder, "builder.centerCrop()");
        this.builder = (RequestBuilder) builder;
    }

    /**
     * Picks a default transform from the view's scale type, unless one is already set or
     * transforms aren't allowed. Then chooses a target by transcode class.
     */
    public final void into(ImageView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        RequestBuilder<Drawable> instance = this.builder;
        Util.assertMainThread();
        ImageRequestBuilder optional;
        // 2048: a transformation was already set explicitly
        if (!ImageRequestBuilder.isSet(instance.fields, 2048) && instance.isTransformationAllowed && view.getScaleType() != null) {
            switch (view.getScaleType()) {
                case CENTER_CROP:
                    // Works on a clone so the default transform never changes instance itself.
                    optional = instance.clone().optionalTransform(DownsampleStrategies.CENTER_OUTSIDE, new CenterCrop());
                    break;
                case CENTER_INSIDE:
                // FIT_XY gets the same treatment as CENTER_INSIDE.
                case FIT_XY:
                    optional = instance.clone().optionalTransform(DownsampleStrategies.CENTER_INSIDE, new CenterInside());
                    optional.isScaleOnlyOrNoTransform = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    optional = instance.clone().optionalTransform(DownsampleStrategies.FIT_CENTER, new FitCenter());
                    optional.isScaleOnlyOrNoTransform = true;
                    break;
                // CENTER and MATRIX get no default transform.
                default:
                    optional = instance;
                    break;
            }
        } else {
            optional = instance;
        }
        Class<?> cls = instance.transcodeClass;
        Target imageViewTarget;
        // Bitmap goes to a bitmap target and any Drawable subclass to a drawable target. Any other
        // class throws.
        if (Bitmap.class.equals(cls)) {
            imageViewTarget = new BitmapImageViewTarget(view);
        } else {
            if (!Drawable.class.isAssignableFrom(cls)) {
                throw new IllegalArgumentException("Unhandled class: " + cls + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            imageViewTarget = new DrawableImageViewTarget(view);
        }
        instance.w(imageViewTarget, optional);
    }

    /**
     * The callback gets success plus the drawable, which is null on failure.
     */
    public final void listen(TwoArgCallback block) {
        RequestBuilder builder = this.builder;
        LoadListener listener = new LoadListener(block);
        RequestBuilder<Drawable> listened = builder.s(listener);
        Intrinsics.checkNotNullExpressionValue(listened, "block: (succeed: Boolean\u2026\n            }\n        })");
        this.builder = listened;
    }

    public final void overrideDimensions(int w, int h) {
        ImageRequestBuilder override = this.builder.override(w, h);
        Intrinsics.checkNotNullExpressionValue(override, "builder.override(w, h)");
        this.builder = (RequestBuilder) override;
    }

    /**
     * Square override: for example, 200 requests 200x200.
     */
    public final void overrideSize(int size) {
        ImageRequestBuilder override = this.builder.override(size, size);
        Intrinsics.checkNotNullExpressionValue(override, "builder.override(size)");
        this.builder = (RequestBuilder) override;
    }

    /**
     * One drawable serves as both placeholder and error. The error is set on the builder that
     * already has the placeholder.
     */
    public final void setPlaceholderAndError(@DrawableRes int resId) {
        ImageRequestBuilder placeholder = this.builder.placeholder(resId);
        Intrinsics.checkNotNullExpressionValue(placeholder, "builder.placeholder(resId)");
        this.builder = (RequestBuilder) placeholder;
        ImageRequestBuilder error = this.builder.error(resId);
        Intrinsics.checkNotNullExpressionValue(error, "builder.error(resId)");
        this.builder = (RequestBuilder) error;
    }

    public ImageRequest(ImageView imageView, RequestBuilder<Drawable> builder) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        this.imageView = imageView;
        this.builder = builder;
    }
}
