/*
 * Shows the favorites list's loading message and asks FavoriteViewModel to load the cloud
 * favorites.
 */
package app.ui.handlers;

import com.jason.downloader.ui.activity.FavoritesActivity;
import com.jason.uikit_binding.BaseBindActivity;

import app.binding.RefreshListBaseBinding;
import app.viewmodel.FavoriteViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CloudFavoritesLoader extends Lambda implements Function0 {
    public final FavoritesActivity activity;

    @Override
    public final Object invoke() {
        BaseBindActivity baseActivity = this.activity;

        ((RefreshListBaseBinding)baseActivity.getBinding()).stateLayout.showLoading("正在加载云收藏...");
        // The loading view goes up before loadFavorites is called, so it covers the list while the
        // request runs.
        FavoriteViewModel viewModel = this.activity.viewModel;
        viewModel.loadFavorites();
        return Unit.INSTANCE;
    }

    public CloudFavoritesLoader(FavoritesActivity activity) {
        super(0);
        this.activity = activity;
    }
}
