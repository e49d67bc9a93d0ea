/*
 * Sizes the cover image once its load reports back, running on the main thread when posted by
 * CoverImageCallback.
 */
package app.player.cover;

import android.graphics.drawable.Drawable;

import com.mankson.reader.R;

public final class CoverImageTask implements Runnable {

    public final CoverView coverView;

    public final boolean hasDrawable;
    public final Drawable drawable;

    @Override
    public final void run() {
        boolean drawable = this.hasDrawable;
        // With the flag set, the aspect ratio follows the drawable's intrinsic width and height
        // and is not tied to the view's width.
        if (drawable) {
            coverView.coverImage.setBasedOnWidth(false);
            coverView.coverImage.setRatio(this.drawable.getIntrinsicWidth(),
                    this.drawable.getIntrinsicHeight());
        }
        // Otherwise the bundled default cover is shown at a fixed 900:443 ratio computed from
        // width.
        if (!drawable) {
            coverView.coverImage.setBasedOnWidth(true);
            coverView.coverImage.setRatio(900, 443);
            coverView.coverImage.setImageResource(R.drawable.ic_default_cover);
        }
    }


    public CoverImageTask(boolean hasDrawable, CoverView coverView, Drawable drawable) {
        super();
        this.hasDrawable = hasDrawable;
        this.coverView = coverView;
        this.drawable = drawable;
    }
}
