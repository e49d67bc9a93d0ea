/*
 * Glide target that puts a loaded image into an HtmlImageGetter placeholder. When the drawable
 * arrives, it becomes the placeholder's content, and both the drawable and the placeholder get the
 * image's intrinsic size as their bounds. The getter's TextView then sets its own text again so
 * that layout picks up the new size.
 */
package app.downloader.coroutine2;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class DrawableLoadTarget extends CustomTarget<Drawable> {

    public final HtmlImageGetter.PlaceholderDrawable placeholder;
    public final HtmlImageGetter getter;
    public DrawableLoadTarget(HtmlImageGetter.PlaceholderDrawable placeholderDrawable, HtmlImageGetter htmlImageGetter) {
        super();
        placeholder = placeholderDrawable;
        getter = htmlImageGetter;
    }

    /**
     * Nothing is cleared here, so the placeholder keeps the last drawable after Glide clears the
     * request.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {

    }

    @Override
    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        HtmlImageGetter.PlaceholderDrawable placeholderDrawable = placeholder;
        placeholderDrawable.drawable = drawable;

        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        // The placeholder's bounds decide the space the text leaves for the image, while the inner
        // drawable's bounds decide where it paints.
        placeholderDrawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);

        // Re-setting the text makes the TextView pick up the new bounds
        TextView textView = getter.textView;
        textView.setText(textView.getText());
        getter.textView.invalidate();
    }
}
