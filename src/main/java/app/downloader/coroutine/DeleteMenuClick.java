/*
 * Replaces the task menu with a confirmation sheet. The menu is dismissed first, then a
 * BottomTextDialog showing the task's name offers to delete the task, delete it with its files, or
 * cancel.
 */
package app.downloader.coroutine;

import app.download.TaskDownloader;
import app.ui.dialog.BottomMenuDialog;
import app.ui.dialog.BottomTextDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The task menu's "删除任务": closes the menu and asks whether to remove the task only
 * (DeleteTaskRequest) or its files too (DeleteTaskWithFilesRequest).
 */
public final class DeleteMenuClick extends Lambda implements Function0 {
    public final BottomMenuDialog dialog;
    public final TasksFragment owner;
    public final TaskDownloader task;

    public DeleteMenuClick(BottomMenuDialog dialog, TasksFragment owner, TaskDownloader task) {
        super(0);
        this.dialog = dialog;
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final Object invoke() {
        dialog.dismiss();
        BottomTextDialog confirm = new BottomTextDialog();
        confirm.setTitle("删除任务");
        confirm.setMessage(task.taskName);
        confirm.setPositiveButton("删除任务", new DeleteTaskRequest(owner, task));
        // The neutral label is written straight into the dialog's arguments and its callback into
        // neutralCallback, while the positive and negative buttons use setters.
        confirm.requireArguments().putCharSequence("neutral", "删除任务和文件");
        confirm.neutralCallback = new DeleteTaskWithFilesRequest(owner, task);
        confirm.setDefaultNegativeButton(null);
        // showNow adds the sheet at once to the fragment's child manager under the tag "delete".
        confirm.showNow(owner.getChildFragmentManager(), "delete");
        return Unit.INSTANCE;
    }
}
