/*
 * Adapts a Kotlin two-argument callback to Glide's RequestListener<Drawable>: success invokes it
 * with true and the drawable, and failure with false and null. Both handlers return false, so
 * Glide still sets the resource or error drawable on the target itself.
 */
package app.image;

import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import com.bumptech.glide.request.RequestListener;

public final class LoadListener implements RequestListener<Drawable> {
    public final Function2<Boolean, Drawable, Unit> callback;

    public LoadListener(Function2<? super Boolean, ? super Drawable, Unit> block) {
        this.callback = (Function2<Boolean, Drawable, Unit>) block;
    }

    @Override
    public final boolean onResourceReady(Drawable drawable, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        this.callback.invoke(true, drawable);
        return false;
    }

    @Override
    public final boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
        // The GlideException is not passed on to the callback.
        this.callback.invoke(false, null);
        return false;
    }
}
