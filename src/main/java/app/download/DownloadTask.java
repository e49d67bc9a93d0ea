/*
 * Tracks one download, from a URL or a local torrent file, run by the engine behind
 * SessionManager. The constructor keys the task by the uppercased MD5 hex of url, loads the
 * finished flag and size stored under that key, and picks an output folder under the download
 * directory. startTask hands the task to the engine and keeps the returned id; getSpeed,
 * getDownloadedSize and getState then poll the engine with it, unless the paused or finished flags
 * answer first.
 */
package app.download;

import com.xunlei.downloadlib.parameter.TorrentInfo;
import com.xunlei.downloadlib.parameter.XLTaskInfo;

import app.data.AppHolder;
import app.torrent2.SessionManager;
import app.torrent2.TaskManager;

import app.util2.AppUtilsKt;

import kotlin.collections.CollectionsKt;

import kotlin.io.FilesKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.text.StringsKt;

import torrent.TorrentStatus;

public final class DownloadTask {
    public final String url;
    public final String fileName;
    public final boolean isTorrent;
    public org.libtorrent4j.TorrentInfo torrentHolder;
    public String hash;
    public File downloadFile;
    public boolean finished;
    public long fileSize;
    public boolean paused;
    public boolean started;

    /**
     * Torrent file indices passed to the engine as an int array when a torrent task is started.
     */
    public final ArrayList<Integer> selectedIndices;
    public final ArrayList<Integer> fileIndices;
    public TorrentInfo xlTorrentInfo;
    public long taskId;
    public long downloadedSize;
    public float progressRatio;
    public long lastUpdateTime;
    public long sessionCounter;

    public DownloadTask(String url, String fileName, boolean isTorrent) {
        this.url = url;
        this.fileName = fileName;
        this.isTorrent = isTorrent;
        this.hash = AppUtilsKt.md5Hex(this.url).toUpperCase(Locale.ROOT);
        this.taskId = -1;
        this.selectedIndices = new ArrayList();
        this.fileIndices = new ArrayList();

        String downloadDir = TaskManager.instance.getDownloadDirectory().getAbsolutePath();
        this.downloadFile = new File(downloadDir, this.hash);

        this.finished = AppHolder.Companion.getInstance().taskDao().isFinished(this.hash);
        this.fileSize = AppHolder.Companion.getInstance().taskDao().getTaskSize(this.hash);

        // For a torrent, url is a local file path; the output folder takes the uppercased info
        // hash, while hash keeps the MD5 of the path as the store key.
        if (isTorrent) {
            File torrentFile = new File(url);
            byte[] torrentBytes = FilesKt.readBytes(torrentFile);
            this.torrentHolder = new org.libtorrent4j.TorrentInfo(torrentBytes);
            this.xlTorrentInfo = SessionManager.Companion.getInstance().getTorrentInfo(url);
            String verifiedHash = this.torrentHolder.infoHash().toHex();
            this.downloadFile = new File(downloadDir, verifiedHash.toUpperCase(Locale.ROOT));
        }
    }

    public final long getSpeed() {
        if (this.finished) return 0L;
        XLTaskInfo taskInfo = SessionManager.Companion.getInstance().getTaskInfo(this.taskId);
        if (taskInfo.mTaskStatus == 2) return 0L;
        long speed = taskInfo.mDownloadSpeed;
        // Rates of 1024 or less read as zero: 1000 gives 0, 2048 gives 2048.
        return speed > 1024 ? speed : 0L;
    }

    public final long getDownloadedSize() {
        if (this.finished) return this.fileSize;
        // While paused, the last polled value is returned, as the engine task is stopped;
        // otherwise each call refreshes this cache.
        if (this.paused) return this.downloadedSize;

        XLTaskInfo taskInfo = SessionManager.Companion.getInstance().getTaskInfo(this.taskId);
        this.downloadedSize = taskInfo.mDownloadSize;
        return this.downloadedSize;
    }

    public final TorrentStatus.State getState() {
        TorrentStatus.State downloading;
        // The flags are checked before the engine, so a paused task reads PAUSED even with no
        // valid taskId.
        if (this.paused) return TorrentStatus.State.PAUSED;
        if (this.finished) return TorrentStatus.State.FINISHED;

        if (!this.started) return TorrentStatus.State.CONNECTING;

        // taskId keeps its -1 start value until startTask stores an engine id, so a started task
        // without one counts as failed.
        if (this.taskId == -1) return TorrentStatus.State.FAILED;

        XLTaskInfo taskInfo = SessionManager.Companion.getInstance().getTaskInfo(this.taskId);
        // A running task with no bytes yet still reads CONNECTING: size 0 gives CONNECTING, 512
        // gives DOWNLOADING.
        switch (taskInfo.mTaskStatus) {
            case 0:
                downloading = TorrentStatus.State.CONNECTING;
                break;
            case 1:
                if (taskInfo.mDownloadSize == 0) {
                    downloading = TorrentStatus.State.CONNECTING;
                } else {
                    downloading = TorrentStatus.State.DOWNLOADING;
                }
                break;
            case 2:
                downloading = TorrentStatus.State.FINISHED;
                break;
            case 3:
                downloading = TorrentStatus.State.FAILED;
                break;
            default:
                downloading = TorrentStatus.State.UNKNOWN;
                break;
        }
        return downloading;
    }

    public final void pause() {
        // The flag is read from the database when the task is made, so a task that finished since
        // is known by the engine's state; a finished task is never paused, nor started again.
        if (this.finished || getState() == TorrentStatus.State.FINISHED) return;

        // Set before stopping, so getDownloadedSize returns its cached value and getState reports
        // PAUSED from now on.
        this.paused = true;
        SessionManager manager = SessionManager.Companion.getInstance();
        manager.stopTask(this.taskId);
    }

    public final void startTask() {
        if (this.finished) return;
        // Only a paused task is started, so a new task, whose paused flag begins false, needs
        // pause() or the flag set first.
        if (!this.paused) return;

        this.paused = false;

        long taskId;

        if (!this.isTorrent) {
            SessionManager instance = SessionManager.Companion.getInstance();
            taskId = instance.addTask(this.url, this.downloadFile.getAbsolutePath(), this.fileName);
        } else {
            String downloadPath = this.downloadFile.getAbsolutePath();

            // A multi-file torrent downloads into its base folder inside the info-hash folder.
            if (!StringsKt.isBlank(this.xlTorrentInfo.mMultiFileBaseFolder)) {
                downloadPath = downloadPath +
                        File.separator +
                        this.xlTorrentInfo.mMultiFileBaseFolder;
            }

            SessionManager instance = SessionManager.Companion.getInstance();

            taskId = instance.addBtTask(this.url, downloadPath,
                    CollectionsKt.toIntArray(this.selectedIndices)
            );
        }

        // Later polls of speed, size and state go to this engine id.
        this.taskId = taskId;
    }

}
