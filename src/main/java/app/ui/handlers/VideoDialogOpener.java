/*
 * Handles a bottom menu choice that plays a local video. It closes the menu, then opens a video
 * player dialog for the chosen cached file.
 */
package app.ui.handlers;

import app.model.CachedFile;
import app.player2.VideoPlayDialog;
import app.ui.dialog.BottomMenuDialog;
import com.jason.downloader.ui.activity.LocalVideosActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoDialogOpener extends Lambda implements Function0 {
    public final BottomMenuDialog dialog;
    public final CachedFile entity;
    public final LocalVideosActivity activity;

    public VideoDialogOpener(CachedFile cachedFile, LocalVideosActivity localVideosActivity, BottomMenuDialog bottomMenuDialog) {
        super(0);
        this.dialog = bottomMenuDialog;
        this.entity = cachedFile;
        this.activity = localVideosActivity;
    }

    @Override
    public final Object invoke() {
        // The menu is dismissed before the player dialog is created.
        this.dialog.dismiss();
        VideoPlayDialog videoPlayDialog = new VideoPlayDialog();
        VideoPlayDialog.setFileArgument(videoPlayDialog, this.entity.file);
        // showNow commits the fragment transaction synchronously, so the dialog is already
        // attached under the tag "video" when invoke returns.
        videoPlayDialog.showNow(this.activity.getSupportFragmentManager(), "video");
        return Unit.INSTANCE;
    }
}
