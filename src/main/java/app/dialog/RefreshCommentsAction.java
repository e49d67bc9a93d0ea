/*
 * Reloads a CommentChildrenDialog's replies by showing the loading state and starting
 * CommentLoadCoroutine on the IO dispatcher in the view model's network scope, with
 * SearchErrorHandler catching failures. It reads fragment.viewModel, so it must run after the
 * dialog's view exists, and it does not reset the page number.
 */
package app.dialog;

import androidx.lifecycle.ScopeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.viewmodel.CommentLoadCoroutine;
import app.viewmodel.CommentViewModel;
import app.viewmodel.SearchErrorHandler;

public final class RefreshCommentsAction extends Lambda<Unit> implements Function0<Unit> {
    public RefreshCommentsAction(CommentChildrenDialog fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final CommentChildrenDialog fragment;

    @Override
    public final Unit invoke() {
        fragment.getBinding().stateLayout.showLoading(null);
        CommentViewModel viewModel = fragment.viewModel;
        String keyword = viewModel.keyword;
        com.drake.net.scope.AndroidScope scope = ScopeKt.scopeNetLife(viewModel, kotlinx.coroutines.Dispatchers.getIO(),
                new CommentLoadCoroutine(viewModel, keyword, false)::run);
        scope.catchBlock = new SearchErrorHandler(viewModel);
        return Unit.INSTANCE;
    }
}
