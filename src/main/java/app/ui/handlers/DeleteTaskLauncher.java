/*
 * Zero-argument callback that wraps the same task and screen in a DeleteTaskAction and hands it to
 * runInBackground, so removing the task and its files stays off the caller's thread.
 */
package app.ui.handlers;

import com.jason.downloader.ui.activity.TaskDetailActivity;

import app.download.TaskDownloader;
import app.torrent.TorrentUtils;

// 在后台执行删除任务
public final class DeleteTaskLauncher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final TaskDetailActivity activity;
    public final TaskDownloader task;

    public DeleteTaskLauncher(TaskDownloader taskDownloader, TaskDetailActivity taskDetailActivity) {
        super(0);
        this.task = taskDownloader;
        this.activity = taskDetailActivity;
    }
    @Override
    public final Object invoke() {
        // Returns Unit as soon as the action is handed off; the deletion may still be running when
        // the caller goes on.
        TorrentUtils.runInBackground(new DeleteTaskAction(this.task, this.activity));
        return kotlin.Unit.INSTANCE;
    }
}
