/*
 * Cancels the held coroutine scope when the dialog it is registered on is cancelled, so that work
 * launched in the scope stops with the dialog.
 */
package app.downloader.coroutine2;

import android.content.DialogInterface;

import app.matrix.ClickThrottle;

import kotlinx.coroutines.CoroutineScope;

public final class CancelDismissListener implements DialogInterface.OnCancelListener {
    public final CoroutineScope target;

    public CancelDismissListener(CoroutineScope scope) {
        target = scope;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Passing null cancels with no specific cause.
        kotlinx.coroutines.CoroutineScopeKt.cancel(target, null);
    }
}
