/*
 * LAN playback entry of the menu built by showItemMenu: it closes that menu, then calls
 * showLanWarning to place the file's address in a local player handler and show the handler's
 * address.
 */
package app.taskdetail;

import app.download.TaskDownloader;
import app.ui.dialog.BottomMenuDialog;
import torrent.TorrentFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LanShareAction extends Lambda implements Function0 {
    public final BottomMenuDialog menu;
    public final TaskFilesFragment fragment;
    public final TaskDownloader task;
    public final TorrentFile item;

    public LanShareAction(BottomMenuDialog menu, TaskFilesFragment fragment, TaskDownloader task, TorrentFile item) {
        super(0);
        this.menu = menu;
        this.fragment = fragment;
        this.task = task;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        menu.dismiss();
        TaskFilesFragment.showLanWarning(fragment, task, item);
        return Unit.INSTANCE;
    }

}
