/*
 * Deletes a task without blocking the caller: a new DeleteTaskAction for the same fragment and
 * task is handed to TorrentUtils.runInBackground each time it is invoked.
 */
package app.downloader.coroutine;

import app.download.TaskDownloader;
import app.torrent.TorrentUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteTaskRequest extends Lambda implements Function0 {
    public final TaskDownloader task;
    public final TasksFragment owner;

    public DeleteTaskRequest(TasksFragment owner, TaskDownloader task) {
        super(0);
        this.task = task;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // The toast is shown by DeleteTaskAction, not here.
        TorrentUtils.runInBackground(new DeleteTaskAction(owner, task));
        return Unit.INSTANCE;
    }
}
