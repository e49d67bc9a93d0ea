/*
 * Dismiss dispatcher for BaseDialog: on each dismiss it calls every listener in the owner's
 * dismissListeners list, in insertion order, with the same DialogInterface.
 */
package app.ui.dialog;

import android.content.DialogInterface;

import java.util.Iterator;

public final class DismissListenerDispatcher implements DialogInterface.OnDismissListener {
    public final BaseDialog owner;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The ArrayList iterator throws if a listener adds to or removes from the list during the
        // loop.
        Iterator it = owner.dismissListeners.iterator();
        while (it.hasNext()) {
            ((DialogInterface.OnDismissListener) it.next()).onDismiss(dialogInterface);
        }
    }

    public DismissListenerDispatcher(BaseDialog baseDialog) {
        owner = baseDialog;
    }
}
