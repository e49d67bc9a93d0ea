package app.downloader.coroutine;

import app.download.TaskDownloader;
import functions.ActionCallback;
import internal.Lambda;
import lang.Unit;
import app.torrent2.TaskManager;

/**
 * Forces a recheck of every task, run on a background thread from the menu.
 */
public final class RecheckAllAction extends Lambda implements ActionCallback {

    public static final RecheckAllAction INSTANCE = new RecheckAllAction();

    public RecheckAllAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        TaskManager taskManager = TaskManager.InstanceHolder.getInstance();
        // The lock is held for the whole loop so the task list is not changed while it is
        // iterated.
        taskManager.lock.lock();
        // Every task is included, not only those that passed the menu's xunleiTask check.
        for (TaskDownloader task : taskManager.tasks) task.forceRecheck();
        taskManager.lock.unlock();
        return Unit.INSTANCE;
    }
}
