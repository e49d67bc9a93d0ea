/*
 * A zero-argument function that calls startAll on the shared TaskManager; the resume-all menu item
 * in TasksFragment runs INSTANCE through TorrentUtils.runInBackground.
 */
package app.downloader.coroutine;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.torrent2.TaskManager;

public final class ResumeAllAction extends Lambda implements Function0 {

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
