/*
 * Removes a download task together with its files through the shared task manager, confirms with a
 * toast and closes the task detail screen. DeleteTaskLauncher submits it through runInBackground,
 * so by that path it runs off the main thread.
 */
package app.ui.handlers;

import android.app.Activity;

import com.jason.downloader.ui.activity.TaskDetailActivity;
import com.mankson.reader.R;

import app.download.TaskDownloader;
import app.torrent.ToastUtilsKt;
import app.torrent2.TaskManager;

// 删除任务及其文件并提示
public final class DeleteTaskAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final TaskDetailActivity activity;
    public final TaskDownloader task;

    public DeleteTaskAction(TaskDownloader taskDownloader, TaskDetailActivity taskDetailActivity) {
        super(0);
        this.task = taskDownloader;
        this.activity = taskDetailActivity;
    }
    @Override
    public final Object invoke() {
        kotlin.Lazy lazyInstance = TaskManager.lazyInstance;
        // The true argument goes with the toast below, which says the task's files were deleted
        // too.
        TaskManager.InstanceHolder.getInstance().removeTask(this.task, true);
        ToastUtilsKt.showToastResource(this.activity.getContext(), R.string.task_deleted_with_files);
        Activity activity = this.activity;
        int i = TaskDetailActivity.defaultTab;
        // finish is posted to the UI thread because invoke may run on a background thread when
        // started by DeleteTaskLauncher.
        activity.runOnUiThread(() -> activity.finish());
        return kotlin.Unit.INSTANCE;
    }
}
