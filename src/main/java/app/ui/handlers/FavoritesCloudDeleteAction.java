/*
 * Deletes one favorite from the cloud for the favorites screen. With a blank login token it shows
 * a toast and the login dialog instead. Otherwise it builds a non-cancelable loading dialog and
 * runs RemoveFavoriteJob in a main-dispatcher network scope, passing the item's value as the
 * article id and a FavoritesRefreshAction for the screen. Failures go to ErrorToastHandler, and
 * the loading dialog is handed to DismissFinallyHandler as the finally block.
 */
package app.ui.handlers;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.community.CommunityRepository;
import app.dialog.LoadingDialog;
import app.dialog.LoginDialog;
import app.downloader.coroutine2.DismissFinallyHandler;
import app.downloader.coroutine2.ErrorToastHandler;
import app.downloader.coroutine2.FavoriteController;
import app.downloader.coroutine2.RemoveFavoriteJob;
import app.model.CacheItem;
import app.torrent.ToastUtilsKt;

import com.jason.downloader.ui.activity.FavoritesActivity;
import com.mankson.reader.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class FavoritesCloudDeleteAction extends Lambda implements Function0 {
    public final FavoritesActivity activity;
    /**
     * The favorite to delete; its value field is sent as the article id and must not be null.
     */
    public final CacheItem $item;

    public FavoritesCloudDeleteAction(FavoritesActivity favoritesActivity, CacheItem cacheItem) {
        super(0);
        this.activity = favoritesActivity;
        this.$item = cacheItem;
    }

    @Override
    public final Object invoke() {
        FragmentActivity context = this.activity;
        FragmentManager supportFragmentManager = context.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        FavoriteController favoriteController = new FavoriteController(context, supportFragmentManager);
        String articleId = this.$item.value;
        FavoritesActivity favoritesActivity = this.activity;
        FavoritesRefreshAction refreshAction = new FavoritesRefreshAction(favoritesActivity);
        // Throws when the item has no value, before any login check or dialog.
        Intrinsics.checkNotNullParameter(articleId, "value");
        CommunityRepository repository = CommunityRepository.INSTANCE;
        // A blank token is treated as logged out.
        if (StringsKt.isBlank(CommunityRepository.getToken())) {
            ToastUtilsKt.showContextToastResource(favoriteController.context, R.string.please_login_first);
            new LoginDialog().showNow(favoriteController.fragmentManager, "login");
        } else {
            Context context2 = favoriteController.context;
            LoadingDialog loadingDialog = new LoadingDialog(context2);
            loadingDialog.setMessage("正在删除云收藏..");
            // Back presses and outside taps cannot close the loading dialog, so it stays up until
            // closed in code.
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            RemoveFavoriteJob removeFavoriteJob = new RemoveFavoriteJob(loadingDialog, articleId, favoriteController, refreshAction);
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            // The scope runs on the main dispatcher, and its catch and finally handlers are
            // attached right after it is created.
            com.drake.net.scope.AndroidScope scope = androidx.lifecycle.ScopeKt.scopeNet(Dispatchers.getMain(), removeFavoriteJob::run);
            scope.catchBlock = new ErrorToastHandler(favoriteController);
            scope.finallyBlock = new DismissFinallyHandler(loadingDialog);
        }
        return Unit.INSTANCE;
    }
}
