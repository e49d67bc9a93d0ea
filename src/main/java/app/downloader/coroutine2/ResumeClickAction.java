/*
 * Button click action that restarts the task behind the given TorrentStatus through start2. It
 * ignores the button argument and does not keep the TaskManager instance it fetches first.
 * TaskItemBinder attaches it when the button shows the resume label.
 */
package app.downloader.coroutine2;

import app.torrent2.TaskManager;
import torrent.TorrentStatus;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResumeClickAction extends Lambda<Unit> implements Function1<MaterialButton,Unit>{
    public final TorrentStatus status;

    public ResumeClickAction(TorrentStatus status) {
        super(1);
        this.status = status;
    }

    @Override
    public Unit invoke(MaterialButton materialButton) {
        TaskManager.InstanceHolder.getInstance();
        status.handle.start2();

        return Unit.INSTANCE;
    }
}
