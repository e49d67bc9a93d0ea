package app.dialog;

import android.annotation.SuppressLint;

import app.download.DownloadProgress;
import app.download.DownloadProgressListener;
import app.model.VersionInfo;
import app.util.ThreadsKt;

/**
 * Forwards download progress to ProgressUpdate. Views are only touched there, inside runOnMain.
 */
public final class ProgressTicker extends DownloadProgressListener {
    public final NewVersionDialog owner;
    public final VersionInfo info;

    public ProgressTicker(NewVersionDialog owner, VersionInfo versionInfo) {
        super(100L);
        this.owner = owner;
        this.info = versionInfo;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onUpdate(DownloadProgress progress) {
        ThreadsKt.runOnMain(new ProgressUpdate(progress, owner, info));
    }
}
