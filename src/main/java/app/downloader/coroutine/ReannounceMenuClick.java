/*
 * Menu callback that runs on the caller's thread. The menu is dismissed and the toast is shown
 * there, and only the tracker request is handed to TorrentUtils.runInBackground.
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

/**
 * The task menu's "强制刷新跟踪器": closes the menu, toasts, and asks the task's trackers again off
 * the main thread (RunCleanupAction).
 */
public final class ReannounceMenuClick extends Lambda implements Function0 {
    public final BottomMenuDialog dialog;
    public final TasksFragment owner;
    public final TaskDownloader task;

    public ReannounceMenuClick(BottomMenuDialog dialog, TasksFragment owner, TaskDownloader task) {
        super(0);
        this.dialog = dialog;
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final Object invoke() {
        dialog.dismiss();
        // The toast is shown before the work is queued, so it reports that the refresh is running,
        // not that it has finished.
        ToastUtilsKt.showContextToastResource(owner.getContext(), R.string.menu_force_renounce_running);
        TorrentUtils.runInBackground(new RunCleanupAction(task));
        return Unit.INSTANCE;
    }
}
