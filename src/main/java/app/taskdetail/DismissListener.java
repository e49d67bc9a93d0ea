/*
 * Stops the shared player server instance when the dialog it is attached to is dismissed.
 */
package app.taskdetail;

import android.content.DialogInterface;

import app.server2.PlayerServer;

public final class DismissListener implements DialogInterface.OnDismissListener {

    @Override
    public final void onDismiss(final DialogInterface di) {
        PlayerServer.Companion.getInstance().stop();
    }
}
