/*
 * Load-more callback for the favourites list. It moves the view model to the next page and asks it
 * to load.
 */
package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class FavoritesClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final FavoritesActivity activity;

    static {
        NativeUtil.classesInit0(144);
    }

    public FavoritesClickAction(FavoritesActivity activity) {
        super(1);
        this.activity = activity;
    }

    // Load more: the next page is appended.
    @Override
    public final Object invoke(Object value) {
        // The page is raised before the call so that loadFavorites reads the new number. For
        // example, a page of 1 becomes 2.
        activity.viewModel.page++;
        activity.viewModel.loadFavorites();
        return kotlin.Unit.INSTANCE;
    }
}
