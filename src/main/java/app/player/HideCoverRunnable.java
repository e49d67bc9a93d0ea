/*
 * Runnable posted by CoverStateListener that puts back the default cover drawable only when the
 * flag reports a failed load, and otherwise leaves the cover alone.
 */
package app.player;

import androidx.appcompat.widget.AppCompatImageView;

import com.mankson.reader.R;
import kotlin.jvm.internal.Intrinsics;

public final class HideCoverRunnable implements Runnable {

    public final boolean success;

    public final StandardVideoController controller;

    public HideCoverRunnable(boolean z, StandardVideoController standardVideoController) {
        this.success = z;
        this.controller = standardVideoController;
    }

    @Override
    public final void run() {
        boolean z = this.success;
        StandardVideoController this_runCatching = this.controller;

        // Only a false flag reaches the view. If ivCover was never set, this throws
        // UninitializedPropertyAccessException instead of skipping the view.
        if(!z) {
            AppCompatImageView appCompatImageView = this_runCatching.coverImage;
            if(appCompatImageView != null) {
                appCompatImageView.setImageResource(R.drawable.ic_default_cover);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("ivCover");
                throw null;
            }
        }
    }
}
