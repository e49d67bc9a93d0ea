/*
 * One object fills whichever of six callback roles its target suits: analytics DRM-keys-removed
 * event, seek time conversion through FLAC stream metadata, load-more for an article list,
 * progressive extractor factory, image edit result handler and video size listener. Every method
 * casts the single target field to its own type, so calling a method that doesn't match the
 * construction argument throws ClassCastException. The methods share no state beyond that field.
 */
package com.google.android.exoplayer2.analytics;

import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelKt;

import app.binding.EditDetailBinding;
import app.downloader.coroutine.ArticlesFragment;
import app.torrent.ToastUtilsKt;
import app.viewmodel.ArticlePublishViewModel;
import app.viewmodel.ArticleViewModel;
import app.viewmodel.CompressPictureContinuation;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.BundledExtractorsAdapter;
import com.google.android.exoplayer2.util.ListenerSet;
import com.jason.downloader.ui.activity.ArticlePublishActivity;
import com.jason.player.activity.VideoPlayActivity;
import com.jason.player.view.ExVideoView;
import com.mankson.reader.R;

import contract.CropImageContract;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.io.File;
import java.util.Arrays;
import java.util.Objects;

// Shared callback whose role (analytics event, seek converter, load-more listener, extractor factory,
// image edit result handler or video size listener) depends on the object it was built with.
public final class VideoPlayerCallbackAdapter implements ListenerSet.Event, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, ProgressiveMediaExtractor.Factory, ActivityResultCallback, ExVideoView.OnSizeChangedListener {

    public final Object target;

    /**
     * Stores the argument as target with no type check.
     */
    public VideoPlayerCallbackAdapter(Object callback) {
        this.target = callback;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ArticlesFragment articlesFragment = (ArticlesFragment) this.target;
        int i = ArticlesFragment.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(articlesFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshLayout, "it");
        // A view model that is still unset ends the call with UninitializedPropertyAccessException
        // before page is touched.
        ArticleViewModel articleViewModel = articlesFragment.viewModel;
        if (articleViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            // Never reached, since the call above always throws.
            throw null;
        }
        // The page counter is incremented before loadArticles is called, so it already holds the
        // next value when the load begins; for example 1 becomes 2. The flags (false, true) are
        // the reverse of the (true, false) used by the article list refresh in
        // ViewCallbackListener.
        articleViewModel.page++;
        articleViewModel.loadArticles(false, true);
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        // Each call wraps the target ExtractorsFactory in a new BundledExtractorsAdapter, so
        // adapters are not shared between calls.
        return new BundledExtractorsAdapter((ExtractorsFactory) this.target);
    }

    @Override
    public void onSizeChanged(int width, int height) {
        VideoPlayActivity videoPlayActivity = (VideoPlayActivity) this.target;
        int defaultValue = VideoPlayActivity.DEFAULT_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoPlayActivity, "this$0");
        // The time view must already be bound; otherwise the size is neither shown nor applied.
        TextView textView = videoPlayActivity.timeView;
        if (textView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvInfo");
            throw null;
        }
        // Shows the size as width, a multiplication sign, then height; for example 1920 and 1080
        // give 1920 × 1080.
        String format = String.format("%s × %s", Arrays.copyOf(new Object[]{Integer.valueOf(width), Integer.valueOf(height)}, 2));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        textView.setText(format);
        // The label is set before resizeVideo runs, so it updates even if resizing throws.
        videoPlayActivity.resizeVideo(width, height);
    }

    /**
     * Analytics role: target holds the EventTime reported to onDrmKeysRemoved.
     */
    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).onDrmKeysRemoved((AnalyticsListener.EventTime) this.target);
    }

    @Override
    public void onActivityResult(Object editResult) {
        ArticlePublishActivity articlePublishActivity = (ArticlePublishActivity) this.target;
        CropImageContract.Result result = (CropImageContract.Result) editResult;
        int i = ArticlePublishActivity.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(articlePublishActivity, "this$0");
        Objects.toString(result);
        System.out.getClass();
        int resultCode = result.resultCode;
        // -1 is RESULT_OK and 0 is RESULT_CANCELED; any other code does nothing.
        if (resultCode != -1) {
            if (resultCode == 0) {
                ToastUtilsKt.showToastResource(articlePublishActivity, R.string.image_edit_canceled);
            }
        } else {
            // Hides the refresh button (GONE) and shows the progress bar (VISIBLE) before
            // compression starts.
            View view = ((EditDetailBinding) articlePublishActivity.getBinding()).ibRefresh;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "binding.ibRefresh");
            view.setVisibility(8);
            View view2 = ((EditDetailBinding) articlePublishActivity.getBinding()).progressBar;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "binding.progressBar");
            view2.setVisibility(0);
            ArticlePublishViewModel articlePublishViewModel = articlePublishActivity.articlePublishViewModel;
            if (articlePublishViewModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            File file = result.file;
            // Throws if the edited file is null, so a success result must carry a file.
            kotlin.jvm.internal.Intrinsics.checkNotNull(file);
            // Compression runs on the IO dispatcher in the view model's scope, which is cancelled
            // when the view model is cleared, not when the activity is recreated.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(articlePublishViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new CompressPictureContinuation(articlePublishViewModel, file, null));
        }
    }

    /**
     * Seek role: maps a time in microseconds to a FLAC sample number through the target's stream
     * metadata.
     */
    public long timeUsToTargetTime(long timeUs) {
        return ((FlacStreamMetadata) this.target).getSampleNumber(timeUs);
    }
}
