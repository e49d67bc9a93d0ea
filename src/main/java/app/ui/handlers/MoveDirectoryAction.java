/*
 * Opens a TaskMoveDialog that cannot be cancelled, carrying the new download directory in its
 * arguments under newDir. Its finish callback is a MoveDownloadDirAction built from the same
 * dialog, activity and directory. showNow commits the dialog synchronously, so the dialog is
 * attached by the time invoke returns Unit.
 */
package app.ui.handlers;

import android.os.Bundle;

import app.dialog.TaskMoveDialog;
import com.jason.downloader.ui.activity.DownloadSetActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;

public final class MoveDirectoryAction extends Lambda implements Function0 {
    public final DownloadSetActivity activity;
    public final File dir;

    public MoveDirectoryAction(DownloadSetActivity activity, File dir) {
        super(0);
        this.activity = activity;
        this.dir = dir;
    }

    @Override
    public final Object invoke() {
        DownloadSetActivity activity = this.activity;
        File dir = this.dir;
        int defaultIndex = DownloadSetActivity.DEFAULT_INDEX;

        TaskMoveDialog taskMoveDialog = new TaskMoveDialog();
        // Back-press and outside-touch cancellation are both disabled, so the dialog can only end
        // through its own finish path.
        taskMoveDialog.setCancelable(false);
        taskMoveDialog.setCancelableOnTouchOutside(false);
        Intrinsics.checkNotNullParameter(dir, "newDir");
        Bundle arg = taskMoveDialog.getArguments();
        // If the dialog has no arguments bundle, the directory is not stored there and reaches
        // only the finish callback.
        if (arg != null) {
            arg.putSerializable("newDir", dir);
        }
        // ActionClickListener type 7 invokes this callback and then dismisses the dialog.
        taskMoveDialog.onFinished = new MoveDownloadDirAction(taskMoveDialog, activity, dir);
        taskMoveDialog.showNow(activity.getSupportFragmentManager(), "move");
        return Unit.INSTANCE;
    }
}
