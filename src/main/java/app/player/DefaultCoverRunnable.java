/*
 * Resets the controller's cover image and blurred background to the default drawables on whichever
 * thread runs it. LoadEmbeddedCoverTask posts it to the main looper when that task is not already
 * running on the main thread.
 */
package app.player;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.mankson.reader.R;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultCoverRunnable implements Runnable {

    public final StandardVideoController controller;

    public DefaultCoverRunnable(StandardVideoController standardVideoController) {
        this.controller = standardVideoController;
    }

    @Override
    public final void run() {
        StandardVideoController this_runCatching = this.controller;

        AppCompatImageView appCompatImageView = this_runCatching.coverImage;
        // A null view means the Kotlin lateinit property was never set. The helper then throws
        // UninitializedPropertyAccessException naming the property, so the throw null after it is
        // never reached.
        if(appCompatImageView != null) {
            appCompatImageView.setImageResource(R.drawable.ic_default_cover);

            ImageView imageView = this_runCatching.blurBackground;
            if(imageView != null) {
                imageView.setImageResource(R.drawable.ic_default_cover_blur);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("ivBlurBackground");
                throw null;
            }

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("ivCover");
            throw null;
        }

    }
}
