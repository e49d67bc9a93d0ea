/*
 * When invoked, forces a recheck of the captured task. CheckRunningAction schedules it through
 * TorrentUtils.runInBackground.
 */
package app.downloader.coroutine;

import app.download.TaskDownloader;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RunCheckAction extends Lambda implements Function0 {
    public final TaskDownloader task;

    @Override
    public final Object invoke() {
        // All the work happens inside TaskDownloader.forceRecheck.
        task.forceRecheck();
        return Unit.INSTANCE;
    }

    public RunCheckAction(TaskDownloader task) {
        super(0);
        this.task = task;
    }
}
