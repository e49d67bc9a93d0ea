package app.downloader.coroutine;

import functions.ActionCallback;
import internal.Lambda;
import lang.Unit;
import app.torrent2.TaskManager;

/**
 * Pauses every task; the menu runs it on a background thread.
 */
public final class PauseAllAction extends Lambda implements ActionCallback {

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
