/*
 * Menu-click handler for the navigation fragment. It shows the loading state, then starts a
 * NavigationGetCoroutine with its flag false on the IO dispatcher. The coroutine runs in a scope
 * tied to the view model, with a NavigationErrorHandler as its catch block.
 */
package app.downloader.coroutine;

import android.view.MenuItem;

import androidx.lifecycle.ScopeKt;

import app.viewmodel.NavigationErrorHandler;
import app.viewmodel.NavigationGetCoroutine;
import app.viewmodel.WebNavigationViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import app.binding.NavigationBaseBinding;

public final class ClearAndSyncMenuListener implements MenuItem.OnMenuItemClickListener {
    public final NavigationFragment fragment;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        NavigationFragment fragment = this.fragment;
        // Fails fast if the listener was built with a null fragment.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ((NavigationBaseBinding) fragment.getBinding()).stateLayout.showLoading(null);
        WebNavigationViewModel viewModel = fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The scope lives as long as the view model. Unlike ReloadSiteAction and
        // ReloadOnDismissListener, which pass true, this passes false.
        com.drake.net.scope.AndroidScope scope = ScopeKt.scopeNetLife(viewModel, Dispatchers.getIO(),
                new NavigationGetCoroutine(viewModel, false, null));
        NavigationErrorHandler errorHandler = new NavigationErrorHandler(viewModel);
        // Only dereferences scope, so a null scope throws NullPointerException before the handler
        // is attached.
        scope.getClass();
        scope.catchBlock = errorHandler;
        // Returning true marks the menu click as handled.
        return true;
    }

    public ClearAndSyncMenuListener(NavigationFragment fragment) {
        this.fragment = fragment;
    }
}
