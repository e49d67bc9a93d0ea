package app.downloader.coroutine;

import app.download.TaskDownloader;
import app.ui.dialog.BottomMenuDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The task menu's "发布到共享社区": closes the menu and opens the publish screen with the task
 * (TasksFragment.dirPickLauncher, registered with TaskResultContract).
 */
public final class PublishMenuClick extends Lambda implements Function0 {
    public final BottomMenuDialog dialog;
    public final TasksFragment owner;
    public final TaskDownloader task;

    public PublishMenuClick(BottomMenuDialog dialog, TasksFragment owner, TaskDownloader task) {
        super(0);
        this.dialog = dialog;
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final Object invoke() {
        dialog.dismiss();
        owner.dirPickLauncher.launch(task);
        return Unit.INSTANCE;
    }
}
