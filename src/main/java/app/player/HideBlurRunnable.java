/*
 * Runnable posted by BlurStateListener that puts in the default blurred background only when the
 * load it reports on failed. On success the current background image stays in place.
 */
package app.player;

import android.widget.ImageView;

import com.mankson.reader.R;
import kotlin.jvm.internal.Intrinsics;

public final class HideBlurRunnable implements Runnable {

    /**
     * True leaves the background untouched; false swaps in the default blurred image, and if the
     * view was never set it throws UninitializedPropertyAccessException.
     */
    public final boolean success;

    public final StandardVideoController controller;

    public HideBlurRunnable(boolean z, StandardVideoController standardVideoController) {
        this.success = z;
        this.controller = standardVideoController;
    }

    @Override
    public final void run() {
        boolean z = this.success;
        StandardVideoController this_runCatching = this.controller;

        if(!z) {
            ImageView imageView = this_runCatching.blurBackground;
            if(imageView != null) {
                imageView.setImageResource(R.drawable.ic_default_cover_blur);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("ivBlurBackground");
                throw null;
            }

        }

    }
}
