/*
 * Runs from a task's bottom menu. It closes the menu, shows a "checking running" toast on the
 * fragment's context, then hands a RunCheckAction for the same task to
 * TorrentUtils.runInBackground, which forces a recheck.
 */
package app.downloader.coroutine;

import app.download.TaskDownloader;
import app.torrent.ToastUtilsKt;
import app.torrent.TorrentUtils;
import app.ui.dialog.BottomMenuDialog;
import com.mankson.reader.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CheckRunningAction extends Lambda implements Function0 {
    public final BottomMenuDialog dialog;
    public final TasksFragment owner;
    public final TaskDownloader task;

    public CheckRunningAction(BottomMenuDialog dialog, TasksFragment owner, TaskDownloader task) {
        super(0);
        this.dialog = dialog;
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final Object invoke() {
        // The menu is dismissed first, so it is gone before the toast and the check start.
        this.dialog.dismiss();
        ToastUtilsKt.showContextToastResource(owner.getContext(), R.string.menu_file_checking_running);
        TorrentUtils.runInBackground(new RunCheckAction(task));
        return Unit.INSTANCE;
    }
}
