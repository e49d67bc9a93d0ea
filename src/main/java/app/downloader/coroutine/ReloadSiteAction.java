/*
 * Reload action for the navigation list. It shows the loading state, then starts a
 * NavigationGetCoroutine with its flag true on the IO dispatcher. The coroutine runs in a scope
 * tied to the view model, and NavigationErrorHandler catches its errors.
 */
package app.downloader.coroutine;

import androidx.lifecycle.ScopeKt;

import app.binding.NavigationBaseBinding;
import app.viewmodel.NavigationErrorHandler;
import app.viewmodel.NavigationGetCoroutine;
import app.viewmodel.WebNavigationViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;

public final class ReloadSiteAction extends Lambda implements Function0 {
    public final NavigationFragment owner;

    public ReloadSiteAction(NavigationFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ((NavigationBaseBinding) owner.getBinding()).stateLayout.showLoading(null);
        // Throws UninitializedPropertyAccessException if the view model was never assigned.
        WebNavigationViewModel viewModel = owner.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The view-model-bound scope lets the request end with the view model.
        // ClearAndSyncMenuListener makes the same call with false.
        com.drake.net.scope.AndroidScope scope = ScopeKt.scopeNetLife(viewModel, Dispatchers.getIO(),
                new NavigationGetCoroutine(viewModel, true, null));
        NavigationErrorHandler errorHandler = new NavigationErrorHandler(viewModel);
        scope.getClass();
        // The catch block is set right after the scope is created, so the handler receives errors
        // thrown by the coroutine.
        scope.catchBlock = errorHandler;
        return Unit.INSTANCE;
    }
}
