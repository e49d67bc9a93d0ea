package app.image;

import android.graphics.drawable.Drawable;

import functions.TwoArgCallback;

import core.Unit;

import request.RequestListener;

/**
 * Turns request results into one callback: (true, drawable) on success and (false, null) on
 * failure.
 */
public final class LoadListener implements RequestListener<Drawable> {
    public final TwoArgCallback<Boolean, Drawable, Unit> callback;

    public LoadListener(TwoArgCallback<? super Boolean, ? super Drawable, Unit> block) {
        this.callback = (TwoArgCallback<Boolean, Drawable, Unit>) block;
    }

    @Override
    public final void onSuccess(Drawable drawable) {
        this.callback.invoke(true, drawable);
    }

    @Override
    public final void onFailure() {
        this.callback.invoke(false, null);
    }
}
