/*
 * Holds one task and, when invoked, calls forceReannounce on it, then returns Unit.
 */
package app.downloader.coroutine;

import app.download.TaskDownloader;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RunCleanupAction extends Lambda implements Function0 {
    public final TaskDownloader task;

    public RunCleanupAction(TaskDownloader task) {
        super(0);
        this.task = task;
    }

    @Override
    public final Object invoke() {
        // The task is fixed at construction, so every invoke reannounces the same task.
        task.forceReannounce();
        return Unit.INSTANCE;
    }
}
