/*
 * Removes a download task from the shared task manager and then closes its detail screen.
 * TaskDeleteLauncher runs this through TorrentUtils.runInBackground, so the closing finish call is
 * posted back with runOnUiThread.
 */
package app.ui.handlers;

import android.app.Activity;

import app.download.TaskDownloader;
import app.torrent.ToastUtilsKt;
import app.torrent2.TaskManager;
import com.jason.downloader.ui.activity.TaskDetailActivity;
import com.jason.uikit_binding.BaseBindActivity;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TaskDeleteAction extends Lambda implements Function0 {
    public final TaskDetailActivity activity;
    public final TaskDownloader task;

    public TaskDeleteAction(TaskDownloader taskDownloader, TaskDetailActivity taskDetailActivity) {
        super(0);
        this.task = taskDownloader;
        this.activity = taskDetailActivity;
    }

    @Override
    public final Object invoke() {
        Lazy lazy = TaskManager.lazyInstance;
        // Removal comes first, so the toast and the close happen only after removeTask returns.
        TaskManager.InstanceHolder.getInstance().removeTask(this.task, false);
        BaseBindActivity baseBindActivity = this.activity;
        int i = TaskDetailActivity.STATIC_INIT;
        ToastUtilsKt.showToastResource(baseBindActivity.getContext(), com.mankson.reader.R.string.task_deleted);
        Activity taskDetailActivity = this.activity;
        // finish is posted to the main thread because this method runs on the background path
        // started by the launcher.
        taskDetailActivity.runOnUiThread(() -> taskDetailActivity.finish());
        return Unit.INSTANCE;
    }
}
