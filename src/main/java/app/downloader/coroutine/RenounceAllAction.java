/*
 * Forces a tracker reannounce on every task in TaskManager.tasks; the reannounce menu item in
 * TasksFragment runs INSTANCE in the background.
 */
package app.downloader.coroutine;

import app.download.TaskDownloader;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.torrent2.TaskManager;

public final class RenounceAllAction extends Lambda implements Function0 {

    public static final RenounceAllAction INSTANCE = new RenounceAllAction();

    public RenounceAllAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        TaskManager taskManager = TaskManager.InstanceHolder.getInstance();
        // Locking works as in RecheckAllAction: the lock is held across the whole loop and
        // released in finally, even if forceReannounce throws.
        taskManager.lock.lock();
        try {
            for (TaskDownloader task : taskManager.tasks) task.forceReannounce();
        } finally {
            taskManager.lock.unlock();
        }
        return Unit.INSTANCE;
    }
}
