/*
 * Starts task deletion off the calling thread: invoke wraps the same task and activity in a
 * TaskDeleteAction, hands it to TorrentUtils.runInBackground, and returns at once.
 */
package app.ui.handlers;

import app.download.TaskDownloader;
import app.torrent.TorrentUtils;
import com.jason.downloader.ui.activity.TaskDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TaskDeleteLauncher extends Lambda implements Function0 {
    public final TaskDetailActivity activity;
    public final TaskDownloader task;

    public TaskDeleteLauncher(TaskDownloader taskDownloader, TaskDetailActivity taskDetailActivity) {
        super(0);
        this.task = taskDownloader;
        this.activity = taskDetailActivity;
    }

    @Override
    public final Object invoke() {
        // Both fields pass through unchanged, and the removal, toast and close all happen in
        // TaskDeleteAction.
        TorrentUtils.runInBackground(new TaskDeleteAction(this.task, this.activity));
        return Unit.INSTANCE;
    }
}
