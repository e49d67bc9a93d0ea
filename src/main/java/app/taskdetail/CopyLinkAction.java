/*
 * Zero-argument action that copies the task's magnet link to the clipboard and then shows a
 * confirmation toast through the same context.
 */
package app.taskdetail;

import android.content.Context;

import clipboard.ClipboardUtils;
import app.download.TaskDownloader;
import app.torrent.ToastUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CopyLinkAction extends Lambda implements Function0 {
    public final Context context;
    public final TaskDownloader task;

    @Override
    public final Object invoke() {
        // The link is read from the task each time the action runs, so it reflects the task at
        // that moment, not a string captured earlier.
        ClipboardUtils.copyText(this.context, this.task.getMagnetLink());
        ToastUtilsKt.showContextToast(this.context, "已复制任务链接");
        return Unit.INSTANCE;
    }

    public CopyLinkAction(Context context, TaskDownloader taskDownloader) {
        super(0);
        this.context = context;
        this.task = taskDownloader;
    }
}
