/*
 * Download progress listener for the new-version dialog. Each progress event is wrapped with the
 * dialog and version info into a ProgressUpdate and run on the main thread, because that update
 * changes views.
 */
package app.dialog;

import android.annotation.SuppressLint;

import com.drake.net.component.Progress;
import com.drake.net.interfaces.ProgressListener;
import app.model.VersionInfo;
import com.drake.net.utils.ThreadUtilsKt;

public final class ProgressTicker extends ProgressListener {
    public final NewVersionDialog owner;
    public final VersionInfo info;

    public ProgressTicker(NewVersionDialog owner, VersionInfo versionInfo) {
        super(100L);
        this.owner = owner;
        this.info = versionInfo;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onProgress(Progress progress) {
        ThreadUtilsKt.runMain(new ProgressUpdate(progress, owner, info));
    }
}
