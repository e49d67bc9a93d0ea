/*
 * Removes a task through the TaskManager singleton with the flag false, then shows the
 * task_deleted toast. DeleteTaskRequest schedules this action through
 * TorrentUtils.runInBackground.
 */
package app.downloader.coroutine;

import app.download.TaskDownloader;
import app.torrent.ToastUtilsKt;
import app.torrent2.TaskManager;
import com.mankson.reader.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteTaskAction extends Lambda implements Function0 {
    public final TaskDownloader task;
    public final TasksFragment owner;

    public DeleteTaskAction(TasksFragment owner, TaskDownloader task) {
        super(0);
        this.task = task;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Passing false here differs from DeleteTaskWithFilesAction, which passes true and shows
        // task_deleted_with_files.
        TaskManager.InstanceHolder.getInstance().removeTask(this.task, false);
        ToastUtilsKt.showContextToastResource(owner.getContext(), R.string.task_deleted);
        return Unit.INSTANCE;
    }
}
