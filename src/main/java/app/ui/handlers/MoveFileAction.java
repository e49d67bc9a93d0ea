/*
 * Callback that applies the stored directory as the activity's download directory through
 * setDownloadDirectory and returns Unit. Unlike MoveDirectoryAction, it opens no dialog and sets
 * no finish callback.
 */
package app.ui.handlers;

import com.jason.downloader.ui.activity.DownloadSetActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.io.File;

public final class MoveFileAction extends Lambda implements Function0 {
    public final DownloadSetActivity activity;
    public final File dir;

    public MoveFileAction(DownloadSetActivity activity, File dir) {
        super(0);
        this.activity = activity;
        this.dir = dir;
    }

    @Override
    public final Object invoke() {
        DownloadSetActivity activity = this.activity;
        File dir = this.dir;
        int defaultIndex = DownloadSetActivity.DEFAULT_INDEX;
        activity.setDownloadDirectory(dir);
        return Unit.INSTANCE;
    }
}
