/*
 * Retry action for the articles list. It shows the loading state, then asks the view model to load
 * articles again.
 */
package app.downloader.coroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.viewmodel.ArticleViewModel;

public final class RefreshAction extends Lambda implements Function0 {
    public final ArticlesFragment fragment;

    @Override
    public final Object invoke() {
        // Loading is shown before the request, matching the first load in initView.
        fragment.getBinding().stateLayout.showLoading(null);
        ArticleViewModel viewModel = fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The first argument is true only when the view model is on page 1. On page 3, for
        // example, it passes false, while the second argument is always false.
        viewModel.loadArticles(viewModel.page == 1, false);
        return Unit.INSTANCE;
    }

    public RefreshAction(ArticlesFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
