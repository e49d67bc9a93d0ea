/*
 * A no-argument callback that deletes the article the detail screen currently shows. It reads the
 * activity's view model and community item, which must both be set before invoke runs, and passes
 * the item's title to a delete coroutine started on the view model.
 */
package app.ui.handlers;

import androidx.lifecycle.ScopeKt;

import app.model.VideoInfo;
import app.viewmodel.DeleteArticleCoroutine;
import app.viewmodel.LocalVideoViewModel2;
import app.viewmodel.ResultErrorHandler;
import com.jason.downloader.ui.activity.ArticleDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;

/**
 * Launches DeleteArticleCoroutine for the current article's title inside the view model's net
 * scope. Errors are routed to ResultErrorHandler.
 */
public final class ArticleLoader extends Lambda implements Function0 {
    public final ArticleDetailActivity activity;

    public ArticleLoader(ArticleDetailActivity articleDetailActivity) {
        super(0);
        this.activity = articleDetailActivity;
    }

    @Override
    public final Object invoke() {
        LocalVideoViewModel2 localVideoViewModel2 = this.activity.viewModel;
        // If the view model is unset, the helper throws, and throw null makes sure the call never
        // continues past this point.
        if (localVideoViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        VideoInfo videoInfo = this.activity.community;
        if (videoInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("community");
            throw null;
        }
        // The title serves as the article id for the delete.
        final String str = videoInfo.title;
        Intrinsics.checkNotNullParameter(str, "id");
        // The deleteArticle method reference is the scope's body, and it runs on the IO dispatcher
        // with the id and the view model captured in the coroutine object.
        com.drake.net.scope.AndroidScope scopeNetLife = ScopeKt.scopeNetLife(localVideoViewModel2, Dispatchers.getIO(), new DeleteArticleCoroutine(str, localVideoViewModel2)::deleteArticle);
        ResultErrorHandler resultErrorHandler = new ResultErrorHandler(localVideoViewModel2);
        // The catch block is assigned after the scope has been created, and it is the only error
        // route set here.
        scopeNetLife.catchBlock = resultErrorHandler;
        return Unit.INSTANCE;
    }
}
