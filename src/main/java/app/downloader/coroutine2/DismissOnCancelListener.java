/*
 * Dialog cancel listener that holds one coroutine scope and behaves the same as
 * CancelDismissListener.
 */
package app.downloader.coroutine2;

import android.content.DialogInterface;

import app.matrix.ClickThrottle;

import kotlinx.coroutines.CoroutineScope;

/**
 * Cancelling the dialog cancels the target scope.
 */
public final class DismissOnCancelListener implements DialogInterface.OnCancelListener {
    public final CoroutineScope target;

    public DismissOnCancelListener(CoroutineScope scope) {
        this.target = scope;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // A null cause makes the scope cancel with a default CancellationException.
        kotlinx.coroutines.CoroutineScopeKt.cancel(target, null);
    }
}
