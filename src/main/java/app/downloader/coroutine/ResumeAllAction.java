package app.downloader.coroutine;

import functions.ActionCallback;
import internal.Lambda;
import lang.Unit;
import app.torrent2.TaskManager;

/**
 * Resumes every task; the menu runs it on a background thread.
 */
public final class ResumeAllAction extends Lambda implements ActionCallback {

    public static final ResumeAllAction INSTANCE = new ResumeAllAction();

    public ResumeAllAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        TaskManager.InstanceHolder.getInstance().startAll();
        return Unit.INSTANCE;
    }
}
