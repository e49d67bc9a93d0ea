/*
 * Menu callback that plays a torrent file in the in-app video dialog. It picks the stream address
 * by task kind, wraps the file name, that address and the absolute path in a SelectItem, and
 * passes it under the "data" argument.
 */
package app.taskdetail;

import android.os.Bundle;

import app.download.TaskDownloader;
import app.model.SelectItem;
import app.player2.VideoPlayDialog;
import app.server2.PlayerServer;
import app.torrent2.SessionManager;
import app.ui.dialog.BottomMenuDialog;
import torrent.TorrentFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlayVideoAction extends Lambda implements Function0 {
    public final BottomMenuDialog dialog;
    public final TaskFilesFragment fragment;
    public final TaskDownloader task;
    public final TorrentFile item;

    public PlayVideoAction(BottomMenuDialog dialog, TaskFilesFragment fragment, TaskDownloader task, TorrentFile item) {
        super(0);
        this.dialog = dialog;
        this.fragment = fragment;
        this.task = task;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        dialog.dismiss();
        VideoPlayDialog videoDialog;
        SelectItem selectItem;
        // Tasks without the isXunleiTask flag always register the file with the player server and
        // use the fixed loopback URL.
        if (!task.isXunleiTask) {
            PlayerServer.Companion.getInstance().setFile(item.file);
            videoDialog = new VideoPlayDialog();
            String name = item.file.getName();
            Intrinsics.checkNotNullExpressionValue(name, "item.file.name");
            selectItem = new SelectItem(name, "http://127.0.0.1:22023/");
            selectItem.path = item.file.getAbsolutePath();
        } else {
            // For flagged tasks the session may supply an address for the file; only when it
            // returns null is the file registered with the player server and the loopback URL used
            // instead.
            String url = SessionManager.Companion.getInstance().readAddressFile(item.file);
            if (url == null) {
                PlayerServer.Companion.getInstance().setFile(item.file);
                url = "http://127.0.0.1:22023/";
            }
            videoDialog = new VideoPlayDialog();
            String name2 = item.file.getName();
            Intrinsics.checkNotNullExpressionValue(name2, "item.file.name");
            selectItem = new SelectItem(name2, url);
            selectItem.path = item.file.getAbsolutePath();
        }
        // The SelectItem is attached only if the dialog already has an arguments bundle; without
        // one the dialog is shown with no data.
        Bundle args = videoDialog.getArguments();
        if (args != null) {
            args.putSerializable("data", selectItem);
        }
        
        args = videoDialog.getArguments();
        videoDialog.showNow(fragment.getParentFragmentManager(), "video");
        return Unit.INSTANCE;
    }
}
