/*
 * A single show listener that dispatches on type. Type 0 starts a PlayerHandler, and any other
 * value forwards the show event to each listener registered on a BaseBottomSheetDialog. target
 * must be of the class that matches type, or the cast fails.
 */
package app.taskdetail;

import android.content.DialogInterface;

import app.server2.PlayerHandler;
import app.ui.dialog.BaseBottomSheetDialog;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ShowListener implements DialogInterface.OnShowListener {
    /**
     * 0 selects the player path, and every other value selects the bottom sheet path.
     */
    public final int type;
    public final Object target;

    @Override
    public final void onShow(DialogInterface di) {
        switch (type) {
            case 0: {
                PlayerHandler playerHandler = (PlayerHandler) target;
                Intrinsics.checkNotNullParameter(playerHandler, "$server");
                playerHandler.start();
                return;
            }
            default: {
                BaseBottomSheetDialog bottomSheetDialog = (BaseBottomSheetDialog) target;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "this$0");
                // Forwards the event in list order, passing the same DialogInterface to each
                // listener.
                Iterator<DialogInterface.OnShowListener> it = bottomSheetDialog.showListeners.iterator();
                while (it.hasNext()) {
                    it.next().onShow(di);
                }
                return;
            }
        }
    }

    public ShowListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }
}
