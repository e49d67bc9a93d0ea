/*
 * Removes a task through the TaskManager singleton with the flag true, then shows the
 * task_deleted_with_files toast on the owner's context. DeleteTaskWithFilesRequest schedules this
 * action.
 */
package app.downloader.coroutine;

import app.download.TaskDownloader;
import app.torrent.ToastUtilsKt;
import app.torrent2.TaskManager;
import com.mankson.reader.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteTaskWithFilesAction extends Lambda implements Function0 {
    public final TaskDownloader task;
    public final TasksFragment owner;

    @Override
    public final Object invoke() {
        // The true flag is the only difference from DeleteTaskAction, apart from the toast text.
        TaskManager.InstanceHolder.getInstance().removeTask(task, true);
        ToastUtilsKt.showContextToastResource(owner.getContext(), R.string.task_deleted_with_files);
        return Unit.INSTANCE;
    }

    public DeleteTaskWithFilesAction(TasksFragment owner, TaskDownloader task) {
        super(0);
        this.task = task;
        this.owner = owner;
    }
}
