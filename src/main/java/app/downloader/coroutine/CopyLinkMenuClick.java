package app.downloader.coroutine;

import app.download.TaskDownloader;
import app.taskdetail.CopyLinkAction;
import app.ui.dialog.BottomMenuDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The task menu's "复制链接": closes the menu and copies the task's magnet link, as the detail
 * screen does.
 */
public final class CopyLinkMenuClick extends Lambda implements Function0 {
    public final BottomMenuDialog dialog;
    public final TasksFragment owner;
    public final TaskDownloader task;

    public CopyLinkMenuClick(BottomMenuDialog dialog, TasksFragment owner, TaskDownloader task) {
        super(0);
        this.dialog = dialog;
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final Object invoke() {
        dialog.dismiss();
        new CopyLinkAction(owner.requireContext(), task).invoke();
        return Unit.INSTANCE;
    }
}
