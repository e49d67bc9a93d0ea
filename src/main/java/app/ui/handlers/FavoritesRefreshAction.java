/*
 * Starts a refresh of the favorites list through the screen's refresh layout;
 * FavoritesCloudDeleteAction hands it to RemoveFavoriteJob.
 */
package app.ui.handlers;

import app.binding.RefreshListBaseBinding;

import com.jason.downloader.ui.activity.FavoritesActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FavoritesRefreshAction extends Lambda implements Function0 {
    public final FavoritesActivity activity;

    public FavoritesRefreshAction(FavoritesActivity favoritesActivity) {
        super(0);
        this.activity = favoritesActivity;
    }

    /**
     * Returns Unit so it can serve as a Kotlin no-argument callback.
     */
    @Override
    public final Object invoke() {
        int i = FavoritesActivity.DEFAULT_INDEX;
        ((RefreshListBaseBinding) this.activity.getBinding()).refreshLayout.autoRefresh();
        return Unit.INSTANCE;
    }
}
