/*
 * Show dispatcher for BaseDialog: each show event goes to every listener in the owner's
 * showListeners list, in the order the listeners were added.
 */
package app.ui.dialog;

import android.content.DialogInterface;

import java.util.Iterator;

public final class ShowListenerDispatcher implements DialogInterface.OnShowListener {
    public final BaseDialog owner;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Changing the list from inside a listener makes the ArrayList iterator throw.
        Iterator it = owner.showListeners.iterator();
        while (it.hasNext()) {
            ((DialogInterface.OnShowListener) it.next()).onShow(dialogInterface);
        }
    }

    public ShowListenerDispatcher(BaseDialog baseDialog) {
        owner = baseDialog;
    }
}
