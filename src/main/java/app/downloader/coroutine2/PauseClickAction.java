/*
 * Button click action that stops the TaskDownloader behind the given TorrentStatus. The button
 * argument is ignored. TaskItemBinder attaches this action when the button shows the pause label.
 */
package app.downloader.coroutine2;

import torrent.TorrentStatus;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PauseClickAction extends Lambda<Unit> implements Function1<MaterialButton,Unit>{
    public final TorrentStatus status;

    public PauseClickAction(TorrentStatus status) {
        super(1);
        this.status = status;
    }

    @Override
    public Unit invoke(MaterialButton materialButton) {
        status.handle.stop();

        return Unit.INSTANCE;
    }
}
