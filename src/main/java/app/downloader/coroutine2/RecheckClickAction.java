/*
 * Retry action for the task button. It cancels the downloader's changer and listener jobs and then
 * restarts the task on one of two paths. Tasks flagged isXunleiTask restart their DownloadTask if
 * it is unfinished and relaunch both jobs. Other tasks force a native recheck of a valid torrent
 * handle, relaunch only the listener and save resume data.
 */
package app.downloader.coroutine2;

import app.download.DownloadTask;
import app.download.TaskDownloader;
import org.libtorrent4j.TorrentHandle;
import org.libtorrent4j.Sha1Hash;
import torrent.TorrentStatus;

import com.google.android.material.button.MaterialButton;

import kotlinx.coroutines.Job;

import org.libtorrent4j.swig.libtorrent_jni;
import org.libtorrent4j.swig.torrent_handle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecheckClickAction extends Lambda<Unit> implements Function1<MaterialButton,Unit>{
    public final TorrentStatus status;

    public RecheckClickAction(TorrentStatus status) {
        super(1);
        this.status = status;
    }

    @Override
    public Unit invoke(MaterialButton materialButton) {
        TaskDownloader downloader = status.handle;
        // Nothing happens for a local file whose metadata has not loaded; for example, isLocalFile
        // true with metadataLoaded false returns Unit at once.
        if (!downloader.isLocalFile || downloader.metadataLoaded) {
            Job job = downloader.changerJob;
            if (job != null) {
                job.cancel(null);
            }
            Job job2 = downloader.listenerJob;
            if (job2 != null) {
                job2.cancel(null);
            }
            if (downloader.isXunleiTask) {
                DownloadTask xlTask = downloader.xlTask;
                // A finished DownloadTask is not paused or restarted, but its two jobs are still
                // relaunched below.
                if (!xlTask.finished) {
                    xlTask.pause();
                    xlTask.startTask();
                }
                downloader.startTaskChanger();
                downloader.startTaskListener();
            } else {
                TorrentHandle handle2 = downloader.findHandle();
                // A missing or invalid handle skips the recheck, and both jobs stay cancelled.
                if (handle2 == null ? false : handle2.isValid()) {
                    TorrentHandle holder = downloader.findHandle();
                    if (holder != null) {
                        // Force a recheck of the native torrent handle
                        torrent_handle handle = (torrent_handle) holder.swig();
                        handle.force_recheck();
                    }
                    downloader.startTaskListener();
                    Sha1Hash infoHash = downloader.infoHash;
                    // An unset infoHash throws UninitializedPropertyAccessException before any
                    // resume data is saved.
                    if (infoHash == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("infoHash");
                        throw null;
                    }
                    downloader.saveResumeData(false, infoHash);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
