/*
 * Bottom-menu action for a local video: it closes the menu, then opens the item's file with
 * FileIntentKt.openInVideoPlayer, using the activity's context.
 */
package app.ui.handlers;

import app.model.CachedFile;
import app.share.FileIntentKt;
import app.ui.dialog.BottomMenuDialog;

import com.jason.downloader.ui.activity.LocalVideosActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LocalVideosDeleteFileAction extends Lambda implements Function0 {
    public final BottomMenuDialog dialog;
    public final LocalVideosActivity activity;
    public final CachedFile item;

    /**
     * The constructor takes the item, then the activity, then the dialog.
     */
    public LocalVideosDeleteFileAction(CachedFile cachedFile, LocalVideosActivity localVideosActivity, BottomMenuDialog bottomMenuDialog) {
        super(0);
        this.dialog = bottomMenuDialog;
        this.activity = localVideosActivity;
        this.item = cachedFile;
    }

    @Override
    public final Object invoke() {
        // The menu is dismissed before the player call, so it is already closed when playback
        // starts.
        this.dialog.dismiss();
        LocalVideosActivity localVideosActivity = this.activity;
        int i = LocalVideosActivity.DEFAULT_INDEX;
        FileIntentKt.openInVideoPlayer(localVideosActivity.getContext(), this.item.file);
        return Unit.INSTANCE;
    }
}
