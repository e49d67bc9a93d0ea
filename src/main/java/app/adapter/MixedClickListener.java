/*
 * One click listener class serving three actions, selected by an int type: sharing a bitmap,
 * restarting cover extraction on the article publish screen, or adding a parsed torrent as a
 * favourite through its magnet link. target and payload are untyped and cast on each click to the
 * types the chosen action needs, so the creation site must pair them with the right type.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.jason.downloader.ui.activity.ArticlePublishActivity;
import com.jason.downloader.ui.activity.TorrentParseActivity;

import java.io.File;

import app.binding.EditDetailBinding;
import app.downloader.coroutine2.FavoriteController;
import kotlin.jvm.internal.Intrinsics;
import app.share.ImageShareUtil;
import app.torrent2.DirectoryHelper;
import app.viewmodel.ArticlePublishViewModel;

public final class MixedClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object payload;

    @Override
    public final void onClick(View view) {
        // Types 0 and 1 have their own cases; every other value runs the torrent action.
        switch (type) {
            case 0:
                shareImage((Bitmap) target, (Context) payload);
                return;
            case 1:
                scanCoverOnClick((ArticlePublishActivity) target, (ArticlePublishViewModel.CoverResult) payload);
                return;
            default:
                newTask((TorrentParseActivity) target, (DirectoryHelper.ParseResult) payload);
                return;
        }
    }

    private static void shareImage(Bitmap resource, Context context) {
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullExpressionValue(resource, "resource");
        // Sharing is left entirely to ImageShareUtil with the given context.
        ImageShareUtil.shareBitmap(resource, context);
    }

    private static void scanCoverOnClick(ArticlePublishActivity activity, ArticlePublishViewModel.CoverResult result) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        View view = ((EditDetailBinding) activity.getBinding()).ibRefresh;
        Intrinsics.checkNotNullExpressionValue(view, "binding.ibRefresh");
        // 8 is View.GONE and 0 is View.VISIBLE, so the refresh button is swapped for the progress
        // bar before the reload starts.
        view.setVisibility(8);
        View view1 = ((EditDetailBinding) activity.getBinding()).progressBar;
        Intrinsics.checkNotNullExpressionValue(view1, "binding.progressBar");
        view1.setVisibility(0);
        // A failed result is retried through loadCoverFromVideo with the flag true; otherwise the
        // file goes to loadCoverFromAudio. Both paths need sourceFile, and Intrinsics.checkNotNull
        // throws NullPointerException when it is null.
        if (result.failed) {
            ArticlePublishViewModel viewModel = activity.articlePublishViewModel;
            // articlePublishViewModel is late-initialized, so reading it before it is set throws
            // UninitializedPropertyAccessException.
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            File sourceFile = result.sourceFile;
            Intrinsics.checkNotNull(sourceFile);
            viewModel.loadCoverFromVideo(sourceFile, true);
            return;
        }
        ArticlePublishViewModel viewModel2 = activity.articlePublishViewModel;
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        File sourceFile2 = result.sourceFile;
        Intrinsics.checkNotNull(sourceFile2);
        viewModel2.loadCoverFromAudio(sourceFile2);
    }

    private static void newTask(TorrentParseActivity activity, DirectoryHelper.ParseResult result) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppCompatActivity context = activity.getContext();
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // A new FavoriteController is created on each click from the activity's context and its
        // fragment manager.
        FavoriteController controller = new FavoriteController(context, supportFragmentManager);
        String name = result.torrentInfo.name();
        Intrinsics.checkNotNullExpressionValue(name, "result.torrentInfo.name()");
        controller.addFavorite(
                name,
                "magnet:?xt=urn:btih:" + result.torrentInfo.infoHash().toHex()
        );
    }

    /**
     * Arguments are ordered target, payload, type.
     */
    public MixedClickListener(Object target, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }
}
