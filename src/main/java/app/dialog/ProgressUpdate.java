/*
 * Applies one download progress snapshot to the update button and progress bar of the new-version
 * dialog, running on the main thread.
 */
package app.dialog;

import com.drake.net.component.Progress;
import app.model.VersionInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProgressUpdate extends Lambda implements Function0 {
    public final Progress progress;
    public final NewVersionDialog owner;
    public final VersionInfo info;

    public ProgressUpdate(Progress progress, NewVersionDialog owner, VersionInfo info) {
        super(0);
        this.progress = progress;
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final Object invoke() {
        Progress current = progress;
        // Finished takes priority over any percent: the button shows the install text and is
        // enabled, and the bar is set to 100.
        if (current.finished) {
            NewVersionDialog.getBinding(owner).btnUpdate.setText("开始安装");
            NewVersionDialog.getBinding(owner).btnUpdate.setEnabled(true);
            NewVersionDialog.getBinding(owner).progressIndicator.setProgressCompat(100, true);
        } else if (current.percent() == 0) {
            long j = info.downloadSize;
            if (j > 0) {
                int percent = (int) (((float) current.currentBytes / ((float) j)) * ((float) 100));
                NewVersionDialog.getBinding(owner).btnUpdate.setText(percent + "%");
                NewVersionDialog.getBinding(owner).progressIndicator.setIndeterminate(false);
                NewVersionDialog.getBinding(owner).progressIndicator.setProgressCompat(percent, true);
            } else {
                NewVersionDialog.getBinding(owner).btnUpdate.setText("下载中...");
                NewVersionDialog.getBinding(owner).progressIndicator.setIndeterminate(true);
            }
        } else {
            // Otherwise the library's own percent drives both the text and the bar.
            NewVersionDialog.getBinding(owner).btnUpdate.setText(current.percent() + "%");
            NewVersionDialog.getBinding(owner).progressIndicator.setIndeterminate(false);
            NewVersionDialog.getBinding(owner).progressIndicator.setProgressCompat(current.percent(), true);
        }
        return Unit.INSTANCE;
    }
}
