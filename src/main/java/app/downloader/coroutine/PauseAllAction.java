/*
 * A zero-argument function that calls pauseAll on the shared TaskManager; the pause-all menu item
 * in TasksFragment runs INSTANCE through TorrentUtils.runInBackground.
 */
package app.downloader.coroutine;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.torrent2.TaskManager;

public final class PauseAllAction extends Lambda implements Function0 {

    public static final PauseAllAction INSTANCE = new PauseAllAction();

    public PauseAllAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        TaskManager.InstanceHolder.getInstance().pauseAll();
        return Unit.INSTANCE;
    }
}
