package com.google.android.exoplayer2.analytics;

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

import h5.d_2;

import java.util.Arrays;

// Shared callback: analytics event, refresh/load-more listener or video size listener, depending on how it was built.
public final class ViewCallbackListener implements ListenerSet.Event, k5.f_2, k5.e_2, ExVideoView.OnSizeChangedListener {

    /**
     * kind matters only in c: 1 means target is an ArticleDetailActivity, any other value an
     * ArticlesFragment. The other methods cast target for their own role.
     */
    public final int kind;
    public final Object target;

    public ViewCallbackListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Load-more: the page goes up by one before loading. The view model and parentId must both be
     * set; either being null throws before the page changes.
     */
    @Override
    public final void a(d_2 refreshLayout) {
        CommentsFragment commentsFragment = (CommentsFragment) this.target;
        int i = CommentsFragment.initialPosition;
        i6.Intrinsics.e(commentsFragment, "this$0");
        i6.Intrinsics.e(refreshLayout, "it");
        CommentViewModel commentViewModel = commentsFragment.commentViewModel;
        if (commentViewModel == null) {
            i6.Intrinsics.j("commentViewModel");
            throw null;
        }
        String str = commentsFragment.parentId;
        if (str == null) {
            i6.Intrinsics.j("parentId");
            throw null;
        }
        commentViewModel.page++;
        commentViewModel.loadComments(str, false, true);
    }

    @Override
    public final void onSizeChanged(int width, int height) {
        VideoPlayDialog videoPlayDialog = (VideoPlayDialog) this.target;
        int i = VideoPlayDialog.DEFAULT_INDEX;
        i6.Intrinsics.e(videoPlayDialog, "this$0");
        TextView textView = videoPlayDialog.infoView;
        if (textView == null) {
            i6.Intrinsics.j("tvInfo");
            throw null;
        }
        // Shows the size as width × height, e.g. "1920 × 1080" for a 1920 by 1080 frame.
        String format = String.format("%s × %s", Arrays.copyOf(new Object[]{Integer.valueOf(width), Integer.valueOf(height)}, 2));
        i6.Intrinsics.d(format, "format(format, *args)");
        textView.setText(format);
        videoPlayDialog.adjustAspectRatio(width, height);
    }

    @Override
    public final void c(SmartRefreshLayout smartRefreshLayout) {
        switch (this.kind) {
            case 1:
                ArticleDetailActivity articleDetailActivity = (ArticleDetailActivity) this.target;
                int i = ArticleDetailActivity.DEFAULT_INDEX;
                i6.Intrinsics.e(articleDetailActivity, "this$0");
                i6.Intrinsics.e(smartRefreshLayout, "it");
                // Clears and redraws the list first so that old items do not stay above the
                // reloaded ones.
                articleDetailActivity.articleAdapter.clear();
                articleDetailActivity.articleAdapter.notifyDataSetChanged();
                View view = ((ResourceDetailBinding) articleDetailActivity.getBinding()).layout2;
                i6.Intrinsics.d(view, "binding.llLoadComment");
                // 0 is View.VISIBLE, so the comment-loading row shows while reloading.
                view.setVisibility(0);
                CommentViewModel commentViewModel = articleDetailActivity.articleDetailViewModel;
                if (commentViewModel == null) {
                    i6.Intrinsics.j("commentViewModel");
                    throw null;
                }
                VideoInfo videoInfo = articleDetailActivity.downloadManager;
                // Needs downloadManager to be set; when it is null the refresh throws instead of
                // reloading.
                if (videoInfo != null) {
                    commentViewModel.reloadComments(videoInfo.title);
                    return;
                } else {
                    i6.Intrinsics.j("community");
                    throw null;
                }
            default:
                ArticlesFragment articlesFragment = (ArticlesFragment) this.target;
                int defaultIndex = ArticlesFragment.DEFAULT_INDEX;
                i6.Intrinsics.e(articlesFragment, "this$0");
                i6.Intrinsics.e(smartRefreshLayout, "it");
                articlesFragment.adapter.clear();
                articlesFragment.adapter.notifyDataSetChanged();
                ArticleViewModel articleViewModel = articlesFragment.viewModel;
                if (articleViewModel != null) {
                    // Pull-to-refresh restarts at page 1, while load-more only increments the
                    // page.
                    articleViewModel.page = 1;
                    articleViewModel.loadArticles(true, false);
                    return;
                } else {
                    i6.Intrinsics.j("viewModel");
                    throw null;
                }
        }
    }

    @Override
    public final void invoke(Object listener) {
        // For analytics, target must be an AnalyticsListener.EventTime.
        DefaultAnalyticsCollector.j0((AnalyticsListener.EventTime) this.target, (AnalyticsListener) listener);
    }
}
