/*
 * Acts both as a load-more listener for FavoritesActivity and as a DRM-keys-loaded analytics
 * event, and each reads target as its own type. On load more it raises the view model's page and
 * asks it to load favorites. As an event it passes target to onDrmKeysLoaded on each listener it
 * is given.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.navigation.NavigationBarView;
import com.jason.downloader.ui.activity.FavoritesActivity;

import app.refresh.RefreshEndListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import widget.ItemWidget;

import app.viewmodel.FavoriteViewModel;

/** Shared callback; the target is a {@link FavoritesActivity} or an event time, depending on the interface used. */
public final class CollectorEventAdapter implements ListenerSet.Event, RefreshEndListener, NavigationBarView.OnItemSelectedListener, ItemWidget.Callback {

    /**
     * Must be a FavoritesActivity when onLoadMore is called and an AnalyticsListener.EventTime
     * when invoke is called; the wrong type throws ClassCastException.
     */
    public final Object target;

    public CollectorEventAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshContainer) {
        FavoritesActivity favoritesActivity = (FavoritesActivity) this.target;
        Intrinsics.checkNotNullParameter(favoritesActivity, "this$0");
        Intrinsics.checkNotNullParameter(refreshContainer, "it");
        FavoriteViewModel favoriteViewModel = favoritesActivity.viewModel;
        // If the lateinit viewModel was never set, throwUninitializedPropertyAccessException
        // throws, so the throw null after it is never reached.
        if (favoriteViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The page is raised before loadFavorites is called, for example from 3 to 4.
        // refreshContainer is only null-checked.
        favoriteViewModel.page++;
        favoriteViewModel.loadFavorites();
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onDrmKeysLoaded((AnalyticsListener.EventTime) this.target);
    }
}
