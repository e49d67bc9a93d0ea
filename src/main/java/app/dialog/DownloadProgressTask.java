/*
 * Updates a TaskMoveDialog status line with progress in the form "moved / total | speed/s", where
 * each figure is passed through FormatUtils.formatFileSize. Runs as a Runnable so it can be posted
 * to the thread that owns the dialog's views.
 */
package app.dialog;

import java.io.File;

import app.ui.util.FormatUtils;

public final class DownloadProgressTask implements Runnable {
    public final TaskMoveDialog dialog;
    public final long movedBytes;
    public final File file;
    public final long bytesPerSecond;

    public DownloadProgressTask(TaskMoveDialog dialog, long movedBytes, File file, long bytesPerSecond) {
        this.dialog = dialog;
        this.movedBytes = movedBytes;
        this.file = file;
        this.bytesPerSecond = bytesPerSecond;
    }

    @Override
    public final void run() {
        // The total is read from file.length() when this runs, not when the task is built, so it
        // shows the file's size at display time.
        TaskMoveDialog.getBindingOf(this.dialog).statusView.setText(FormatUtils.formatFileSize(this.movedBytes) + " / " + FormatUtils.formatFileSize(this.file.length()) + " | " + FormatUtils.formatFileSize(this.bytesPerSecond) + "/s");
    }
}
