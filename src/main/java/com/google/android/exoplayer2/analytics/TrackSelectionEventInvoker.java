package com.google.android.exoplayer2.analytics;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.binding.CommunityBinding;
import app.downloader.coroutine.ArticlesFragment;
import app.downloader.coroutine2.ArticleCategoryOptions;
import app.viewmodel.ArticleViewModel;

import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.List;

import kotlin.Pair;

// Shared callback: analytics event or category menu listener, depending on how it was built.
public final class TrackSelectionEventInvoker implements ListenerSet.Event, PopupMenu.OnMenuItemClickListener {

    public final int kind;
    /**
     * Holds a PopupMenu for menu clicks or an AnalyticsListener.EventTime for invoke. Each method
     * casts it to the type its own role needs.
     */
    public final Object popupMenu;
    /**
     * Paired with popupMenu's role: an ArticlesFragment or the event payload.
     */
    public final Object fragment;

    public TrackSelectionEventInvoker(Object popupMenu, Object fragment, int kind) {
        this.kind = kind;
        this.popupMenu = popupMenu;
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        PopupMenu popupMenu = (PopupMenu) this.popupMenu;
        ArticlesFragment articlesFragment = (ArticlesFragment) this.fragment;
        int i = ArticlesFragment.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupMenu, "$it");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(articlesFragment, "this$0");
        // Item id 3 only closes the menu and never changes the category.
        if (menuItem.getItemId() == 3) {
            popupMenu.dismiss();
        } else {
            int itemId = menuItem.getItemId();
            Object tag = ((CommunityBinding) articlesFragment.getBinding()).categoryButton.getTag();
            // Choosing the category already stored in the button's tag does nothing, so no reload
            // starts. A tag that is not an Integer always counts as a change.
            if (!(tag instanceof Integer) || itemId != ((Number) tag).intValue()) {
                ArticleViewModel articleViewModel = articlesFragment.viewModel;
                // A null view model ends the click with a throw before the category or any status
                // changes.
                if (articleViewModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                int selectedItemId = menuItem.getItemId();
                articleViewModel.category = selectedItemId;
                Pair categoryOption = ArticleCategoryOptions.firstOption;
                // The id is checked against three fixed options in order. An id matching none of
                // them still sets the category and refreshes, but posts no status.
                if (selectedItemId == ((Number) categoryOption.getFirst()).intValue()) {
                    articleViewModel.statusMessage.postValue(categoryOption);
                } else {
                    categoryOption = ArticleCategoryOptions.secondOption;
                    if (selectedItemId == ((Number) categoryOption.getFirst()).intValue()) {
                        articleViewModel.statusMessage.postValue(categoryOption);
                    } else {
                        categoryOption = ArticleCategoryOptions.thirdOption;
                        if (selectedItemId == ((Number) categoryOption.getFirst()).intValue()) {
                            articleViewModel.statusMessage.postValue(categoryOption);
                        }
                    }
                }
                ((CommunityBinding) articlesFragment.getBinding()).refreshLayout.autoRefresh();
            }
        }
        // Always returns true, so the click counts as handled even when nothing changed.
        return true;
    }

    @Override
    public final void invoke(Object listener) {
        // The first field is always the EventTime here. Kind 0 takes TrackSelectionParameters, 1
        // MediaLoadData, and any other value a CueGroup.
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) listener).onTrackSelectionParametersChanged((AnalyticsListener.EventTime) this.popupMenu, (TrackSelectionParameters) this.fragment);
                return;
            case 1:
                ((AnalyticsListener) listener).onUpstreamDiscarded((AnalyticsListener.EventTime) this.popupMenu, (MediaLoadData) this.fragment);
                return;
            default:
                ((AnalyticsListener) listener).onCues((AnalyticsListener.EventTime) this.popupMenu, (CueGroup) this.fragment);
                return;
        }
    }
}
