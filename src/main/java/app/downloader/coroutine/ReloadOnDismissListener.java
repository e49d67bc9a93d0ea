/*
 * Dismiss listener that reloads the navigation list when a dialog closes. It starts a
 * NavigationGetCoroutine with its flag true on the IO dispatcher, in a scope tied to the view
 * model, with a NavigationErrorHandler as its catch block.
 */
package app.downloader.coroutine;

import android.content.DialogInterface;

import androidx.lifecycle.ScopeKt;

import app.viewmodel.NavigationErrorHandler;
import app.viewmodel.NavigationGetCoroutine;
import app.viewmodel.WebNavigationViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;

public final class ReloadOnDismissListener implements DialogInterface.OnDismissListener {
    public final NavigationFragment owner;

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        NavigationFragment owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Throws UninitializedPropertyAccessException if the view model is not set yet when the
        // dialog closes.
        WebNavigationViewModel viewModel = owner.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        com.drake.net.scope.AndroidScope scope = ScopeKt.scopeNetLife(viewModel, Dispatchers.getIO(),
                new NavigationGetCoroutine(viewModel, true, null));
        NavigationErrorHandler errorHandler = new NavigationErrorHandler(viewModel);
        // Only dereferences scope, so a null scope fails before the handler is attached.
        scope.getClass();
        scope.catchBlock = errorHandler;
    }

    public ReloadOnDismissListener(NavigationFragment owner) {
        this.owner = owner;
    }
}
