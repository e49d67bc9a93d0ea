/*
 * Menu callback for LAN playback from the reduced menu of an unfinished file: it closes the menu,
 * then hands fragment, task and file to showLanWarning, which builds the shareable address and
 * shows it in a dialog.
 */
package app.taskdetail;

import app.download.TaskDownloader;
import app.ui.dialog.BottomMenuDialog;
import torrent.TorrentFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LanPlayAction extends Lambda implements Function0 {
    public final BottomMenuDialog dialog;
    public final TaskFilesFragment fragment;
    public final TaskDownloader task;
    public final TorrentFile item;

    public LanPlayAction(BottomMenuDialog dialog, TaskFilesFragment fragment, TaskDownloader task, TorrentFile item) {
        super(0);
        this.dialog = dialog;
        this.fragment = fragment;
        this.task = task;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        dialog.dismiss();
        TaskFilesFragment.showLanWarning(this.fragment, this.task, this.item);
        return Unit.INSTANCE;
    }
}
