/*
 * Click handler for the refresh button on the article publish screen that retries building a cover
 * image. It swaps the refresh button for a progress bar. Then it asks the publish view model to
 * rebuild the cover from the stored source file, choosing the video or the audio path from the
 * earlier cover result.
 */
package app.ui.handlers;

import android.view.View;

import app.binding.EditDetailBinding;
import app.viewmodel.ArticlePublishViewModel;
import app.viewmodel.ArticlePublishViewModel.CoverResult;
import com.jason.downloader.ui.activity.ArticlePublishActivity;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

/**
 * 发布文章刷新按钮点击监听器。
 */
public final class PublishClickListener implements View.OnClickListener {

    public final ArticlePublishActivity activity;

    /**
     * Result of the earlier cover attempt; its sourceFile must be non-null when the button is
     * clicked, or the check throws.
     */
    public final CoverResult coverResult;

    public PublishClickListener(ArticlePublishActivity articlePublishActivity, CoverResult coverResult) {
        this.activity = articlePublishActivity;
        this.coverResult = coverResult;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ArticlePublishActivity articlePublishActivity = this.activity;
        CoverResult coverResult = this.coverResult;
        int i = ArticlePublishActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(articlePublishActivity, "this$0");
        View imageView = ((EditDetailBinding) articlePublishActivity.getBinding()).ibRefresh;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ibRefresh");
        // 8 is View.GONE and 0 is View.VISIBLE: the button is hidden and the spinner shown, so the
        // button cannot be clicked again while the cover loads.
        imageView.setVisibility(8);
        View progressBar = ((EditDetailBinding) articlePublishActivity.getBinding()).progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
        progressBar.setVisibility(0);
        // The failed flag selects the path: when it is set, the file goes to loadCoverFromVideo
        // with true; otherwise it goes to loadCoverFromAudio.
        if (coverResult.failed) {
            ArticlePublishViewModel articlePublishViewModel = articlePublishActivity.articlePublishViewModel;
            if (articlePublishViewModel != null) {
                File file = coverResult.sourceFile;
                Intrinsics.checkNotNull(file);
                articlePublishViewModel.loadCoverFromVideo(file, true);
                return;
            }
            // Reached only when articlePublishViewModel was never assigned; the exception reports
            // the name viewModel.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        ArticlePublishViewModel articlePublishViewModel2 = articlePublishActivity.articlePublishViewModel;
        if (articlePublishViewModel2 != null) {
            File file2 = coverResult.sourceFile;
            Intrinsics.checkNotNull(file2);
            articlePublishViewModel2.loadCoverFromAudio(file2);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
