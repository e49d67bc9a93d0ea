/*
 * Menu callback that closes the bottom menu and opens a cast dialog for one torrent file, giving
 * it an address that other devices on the local network can reach instead of the loopback one.
 */
package app.taskdetail;

import android.os.Bundle;

import app.dialog.MediaCastDialog;
import app.download.TaskDownloader;
import app.torrent.TorrentUtils;
import app.ui.dialog.BottomMenuDialog;
import app.util2.AppUtilsKt;
import torrent.TorrentFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CastAction extends Lambda implements Function0 {
    public final BottomMenuDialog dialog;
    public final TaskFilesFragment fragment;
    public final TaskDownloader task;
    public final TorrentFile item;

    public CastAction(BottomMenuDialog dialog, TaskFilesFragment fragment, TaskDownloader task, TorrentFile item) {
        super(0);
        this.dialog = dialog;
        this.fragment = fragment;
        this.task = task;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        dialog.dismiss();
        String url = kotlin.text.StringsKt.replace(TaskFilesFragment.resolveUrl(this.task, this.item), "127.0.0.1", AppUtilsKt.defaultIfBlank(TorrentUtils.getLocalIpAddress(), "??"), false);
        MediaCastDialog castDialog = new MediaCastDialog();
        String name = this.item.file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "item.file.name");
        // Each key is written only if the dialog already carries an arguments bundle; with none,
        // url, name and isLocal are not passed at all.
        Bundle args = castDialog.getArguments();
        if (args != null) {
            args.putString("url", url);
        }
        args = castDialog.getArguments();
        if (args != null) {
            args.putString("name", name);
        }
        args = castDialog.getArguments();
        if (args != null) {
            args.putBoolean("isLocal", true);
        }

        castDialog.showNow(this.fragment.getParentFragmentManager(), "cast");
        return Unit.INSTANCE;
    }
}
