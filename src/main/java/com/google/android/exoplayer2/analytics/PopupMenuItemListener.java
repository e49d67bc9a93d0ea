/*
 * Serves either as an analytics event or as a popup menu click listener, depending on what it was
 * built with. For invoke, the two fields hold an EventTime and a PlaybackException and report a
 * player error change. For menu clicks, they hold the PopupMenu and the ArticlePublishActivity
 * whose view model and positive button are updated.
 */
package com.google.android.exoplayer2.analytics;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.binding.EditDetailBinding;
import app.viewmodel.ArticlePublishViewModel;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.util.ListenerSet;
import com.jason.downloader.ui.activity.ArticlePublishActivity;

// Shared callback: analytics error event or publish menu listener, depending on how it was built.
public final class PopupMenuItemListener implements ListenerSet.Event, PopupMenu.OnMenuItemClickListener {

    public final Object popupMenu;
    public final Object activity;

    public PopupMenuItemListener(Object popupMenu, Object activity) {
        this.popupMenu = popupMenu;
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        PopupMenu popupMenu = (PopupMenu) this.popupMenu;
        ArticlePublishActivity articlePublishActivity = (ArticlePublishActivity) this.activity;
        int i = ArticlePublishActivity.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupMenu, "$it");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(articlePublishActivity, "this$0");
        // Item id 3 only closes the menu. Any other id is stored in the view model's
        // uploadProgress, and the item's title is copied onto the positive button.
        if (menuItem.getItemId() == 3) {
            popupMenu.dismiss();
        } else {
            ArticlePublishViewModel articlePublishViewModel = articlePublishActivity.articlePublishViewModel;
            if (articlePublishViewModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                // Never reached, since the call above always throws; it only ends the branch.
                throw null;
            }
            articlePublishViewModel.uploadProgress = menuItem.getItemId();
            ((EditDetailBinding) articlePublishActivity.getBinding()).btnPositive.setText(menuItem.getTitle());
        }
        // Returns true on every path, marking the click as handled.
        return true;
    }

    @Override
    public final void invoke(Object listener) {
         ((AnalyticsListener) listener).onPlayerErrorChanged((AnalyticsListener.EventTime) this.popupMenu, (PlaybackException) this.activity);
    }
}
