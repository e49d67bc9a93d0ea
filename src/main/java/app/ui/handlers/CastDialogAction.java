/*
 * Closes a bottom menu and opens a cast dialog for a cached local file, acting as a no-argument
 * Kotlin function that returns Unit. The file, menu and activity are captured at construction and
 * used on each invoke.
 */
package app.ui.handlers;

import app.dialog.MediaCastDialog;
import app.model.CachedFile;
import app.ui.dialog.BottomMenuDialog;
import com.jason.downloader.ui.activity.LocalVideosActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CastDialogAction extends Lambda implements Function0 {
    public final CachedFile cachedFile;
    public final BottomMenuDialog dialog;
    public final LocalVideosActivity activity;

    public CastDialogAction(CachedFile cachedFile, LocalVideosActivity localVideosActivity, BottomMenuDialog bottomMenuDialog) {
        super(0);
        this.cachedFile = cachedFile;
        this.activity = localVideosActivity;
        this.dialog = bottomMenuDialog;
    }

    @Override
    public final Object invoke() {
        // The menu closes first. The cast dialog then receives the file before showNow runs its
        // transaction synchronously.
        this.dialog.dismiss();
        MediaCastDialog mediaCastDialog = new MediaCastDialog();
        mediaCastDialog.castLocalFile(this.cachedFile.file);
        mediaCastDialog.showNow(this.activity.getSupportFragmentManager(), "cast");
        return Unit.INSTANCE;
    }
}
