/*
 * Runnable that loads the controller's current coverPath into the cover and makes mediaCoverLayout
 * visible. LoadEmbeddedCoverTask posts it after an Exception when the task is not on the main
 * thread.
 */
package app.player;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ShowCoverLayoutDelayed implements Runnable {

    public final StandardVideoController controller;

    public ShowCoverLayoutDelayed(StandardVideoController standardVideoController) {
        this.controller = standardVideoController;
    }

    @Override
    public final void run() {
        StandardVideoController standardVideoController = this.controller;
        StandardVideoController.loadCover(standardVideoController, standardVideoController.coverPath);
        // If the layout view was never set, this throws UninitializedPropertyAccessException
        // instead of skipping it.
        View view = standardVideoController.mediaCoverLayout;
        if(view != null) {
            view.setVisibility(View.VISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mediaCoverLayout");
            throw null;
        }
    }
}
