/*
 * One object serves as a DRM-keys-restored analytics event, a pull-to-refresh listener, a
 * load-more listener for comment replies, or a video size listener, with the single target cast in
 * each method. onRefresh is the only method that reads kind, choosing between an article detail
 * screen and an article list. onLoadMore advances the reply view model's page, while the list
 * refresh resets the article page to 1. Calling a method whose role doesn't match the target
 * throws ClassCastException.
 */
package com.google.android.exoplayer2.analytics;

import app.viewmodel.ReplyViewModel;

import android.view.View;
import android.widget.TextView;

import app.binding.ResourceDetailBinding;
import app.downloader.coroutine.ArticlesFragment;
import app.model.VideoInfo;
import app.player2.VideoPlayDialog;
import app.taskdetail.CommentsFragment;
import app.viewmodel.ArticleViewModel;
import app.viewmodel.CommentViewModel;

import com.google.android.exoplayer2.util.ListenerSet;
import com.jason.downloader.ui.activity.ArticleDetailActivity;
import com.jason.player.view.ExVideoView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.Arrays;

// Shared callback: analytics event, refresh/load-more listener or video size listener, depending on how it was built.
public final class ViewCallbackListener implements ListenerSet.Event, com.scwang.smart.refresh.layout.listener.OnRefreshListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, ExVideoView.OnSizeChangedListener {

    /**
     * kind matters only in onRefresh: 1 means target is an ArticleDetailActivity, any other value an
     * ArticlesFragment. The other methods cast target for their own role.
     */
    public final int kind;
    /**
     * Cast in each method to the type of the role it serves; for onRefresh, kind decides which
     * type.
     */
    public final Object target;

    public ViewCallbackListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        CommentsFragment commentsFragment = (CommentsFragment) this.target;
        int i = CommentsFragment.initialPosition;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commentsFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshLayout, "it");
        // The view model and the parent id must both be set; if either is missing the call throws
        // before page changes, leaving the page as it was.
        ReplyViewModel commentViewModel = commentsFragment.commentViewModel;
        if (commentViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("commentViewModel");
            throw null;
        }
        String str = commentsFragment.parentId;
        if (str == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("parentId");
            throw null;
        }
        // Increments page before requesting replies, for example from 2 to 3, and passes the
        // fragment's parentId with the flags (false, true).
        commentViewModel.page++;
        commentViewModel.loadReplies(str, false, true);
    }

    @Override
    public final void onSizeChanged(int width, int height) {
        VideoPlayDialog videoPlayDialog = (VideoPlayDialog) this.target;
        int i = VideoPlayDialog.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoPlayDialog, "this$0");
        // The info view must already be bound; otherwise nothing is shown or adjusted.
        TextView textView = videoPlayDialog.infoView;
        if (textView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvInfo");
            throw null;
        }
        // Formats the size as width × height, for example 1280 × 720, the same label format
        // VideoPlayerCallbackAdapter uses.
        String format = String.format("%s × %s", Arrays.copyOf(new Object[]{Integer.valueOf(width), Integer.valueOf(height)}, 2));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        textView.setText(format);
        // The label is set before adjustAspectRatio runs.
        videoPlayDialog.adjustAspectRatio(width, height);
    }

    @Override
    public final void onRefresh(RefreshLayout smartRefreshLayout) {
        // Kind 1 refreshes an article detail screen; any other value treats target as an
        // ArticlesFragment.
        switch (this.kind) {
            case 1:
                ArticleDetailActivity articleDetailActivity = (ArticleDetailActivity) this.target;
                int i = ArticleDetailActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(articleDetailActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(smartRefreshLayout, "it");
                // Clears the adapter and notifies it before reloading, so old items disappear at
                // once, and the load-comment row is shown again.
                articleDetailActivity.articleAdapter.clear();
                articleDetailActivity.articleAdapter.notifyDataSetChanged();
                View view = ((ResourceDetailBinding) articleDetailActivity.getBinding()).llLoadComment;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "binding.llLoadComment");
                view.setVisibility(0);
                ReplyViewModel commentViewModel = articleDetailActivity.commentViewModel;
                if (commentViewModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("commentViewModel");
                    throw null;
                }
                VideoInfo videoInfo = articleDetailActivity.community;
                if (videoInfo != null) {
                    // Comments are reloaded by the title of the stored VideoInfo.
                    commentViewModel.reload(videoInfo.title);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("community");
                    throw null;
                }
            default:
                ArticlesFragment articlesFragment = (ArticlesFragment) this.target;
                int defaultIndex = ArticlesFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(articlesFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(smartRefreshLayout, "it");
                // Clears the list and resets page to 1 before a load with the flags (true, false),
                // the reverse of the (false, true) used by the article load-more in
                // VideoPlayerCallbackAdapter.
                articlesFragment.adapter.clear();
                articlesFragment.adapter.notifyDataSetChanged();
                ArticleViewModel articleViewModel = articlesFragment.viewModel;
                if (articleViewModel != null) {
                    articleViewModel.page = 1;
                    articleViewModel.loadArticles(true, false);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
        }
    }

    /**
     * Analytics role: target holds the EventTime passed to onDrmKeysRestored.
     */
    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).onDrmKeysRestored((AnalyticsListener.EventTime) this.target);
    }
}
