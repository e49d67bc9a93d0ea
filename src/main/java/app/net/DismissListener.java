package app.net;

import android.content.DialogInterface;

import app.server2.PlayerHandler;
import app.server2.PlayerServer;

import com.drake.net.scope.DialogCoroutineScope;

/**
 * Reacts to a dialog's dismissal in one of two ways, chosen by kind.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {

    public final int kind;

    public final Object target;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0: {
                // Cancel the scope when its dialog goes away
                DialogCoroutineScope scope = (DialogCoroutineScope) target;
                // Its cancel cancels the requests tagged with its scope group and then calls the superclass's
                // cancel. A null cause is passed.
                scope.cancel(null);
                return;
            }
            default: {
                // Any kind other than 0 expects a PlayerHandler. The shared PlayerServer instance
                // is stopped first, then the given handler.
                PlayerHandler server = (PlayerHandler) target;
                PlayerServer.Companion.getInstance().stop();
                server.stop();
            }
        }
    }

    public DismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
