/*
 * Turns a back key press on the player dialog into a call to VideoPlayDialog.handleBack. The
 * dialog's own key events therefore follow the same back rules as the activity's back callback.
 */
package app.player2;

import android.content.DialogInterface;
import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final VideoPlayDialog dialog;

    public BackKeyListener(VideoPlayDialog videoPlayDialog) {
        this.dialog = videoPlayDialog;
    }

    /**
     * Returns true, consuming the key, only when handleBack returns true. Other keys and key-up
     * events pass through.
     */
    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        VideoPlayDialog videoPlayDialog = this.dialog;
        int defaultIndex = VideoPlayDialog.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(videoPlayDialog, "this$0");
        // Only a back key press (action down, key code 4) is handled
        return keyEvent.getAction() == 0 && keyCode == 4 && videoPlayDialog.handleBack();
    }
}
