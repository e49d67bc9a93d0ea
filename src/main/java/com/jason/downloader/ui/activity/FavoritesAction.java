/*
 * One-argument refresh callback for the favorites page: it ignores its argument, empties and
 * redraws favoritesAdapter, sets viewModel.page to 1 and calls loadFavorites.
 */
package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class FavoritesAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final FavoritesActivity activity;

    static {
        NativeUtil.classesInit0(110);
    }

    public FavoritesAction(FavoritesActivity favoritesActivity) {
        super(1);
        this.activity = favoritesActivity;
    }

    // Pull to refresh: the list is loaded again from its first page.
    @Override
    public final Object invoke(Object object) {
        activity.favoritesAdapter.clear();
        activity.favoritesAdapter.notifyDataSetChanged();
        // This is set before loadFavorites is called, so a load that reads page gets 1 rather than
        // the last page reached.
        activity.viewModel.page = 1;
        activity.viewModel.loadFavorites();
        return kotlin.Unit.INSTANCE;
    }
}
