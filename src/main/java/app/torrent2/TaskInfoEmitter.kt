/*
 * Polls the task manager once a second and emits a fresh map from task key to TorrentStatus, built
 * under the manager's lock so the task list and tagStates are read and written together. Each
 * status gets its name, progress, peer info, rates, sizes and state from the task, plus a sticky
 * playable flag from isDownloadable. Its text is the formatted creation time for finished or
 * seeding tasks, and otherwise a remaining-time estimate followed by the percentage. The loop
 * never ends on its own; it stops only when the collecting coroutine is cancelled at one of its
 * delay calls.
 */
package app.torrent2

import app.download.TaskDownloader
import app.utils.FileExtensionUtil
import com.xunlei.downloadlib.parameter.BtSubTaskDetail
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.libtorrent4j.swig.libtorrent_jni
import torrent.TorrentStatus
import java.util.HashMap

suspend fun FlowCollector<HashMap<String, TorrentStatus>>.emitTaskInfo(owner: TaskManager) {
    // The first snapshot waits one second, so collectors get nothing right away.
    delay(1000)
    while (true) {
        val result = HashMap<String, TorrentStatus>()
        owner.lock.lock()
        try {
        owner.tasks.forEach {
            val key = it.taskKey
            val status = TorrentStatus(it)
            status.name = it.taskName
            status.progress = it.getProgress()
            status.currentTracker = it.getPeerInfo()
            status.downloaded = it.getUploadRate()
            status.uploaded = it.getDownloadRate()
            status.totalDone = it.getTotalSize()
            status.totalWanted = it.getDownloadedBytes()
            status.state = it.getStatus()
            // Only a missing or false entry is recomputed; once isDownloadable returns true for a
            // key, it stays true and is not checked again.
            if (null == owner.tagStates[it.taskKey] || owner.tagStates[it.taskKey] == false) {
                owner.tagStates[it.taskKey] = isDownloadable(it)
            }
            // The non-null assertion holds because the branch above has just stored a value for
            // any key that had none.
            status.paused = owner.tagStates[it.taskKey]!!
            status.errorMessage = if (status.state == TorrentStatus.State.FINISHED || status.state == TorrentStatus.State.SEEDING) {
                app.ui.util.FormatUtils.formatDateSeconds(it.createdTime)
            } else {
                var leftTime = ""
                // totalDone was filled from getTotalSize and totalWanted from getDownloadedBytes,
                // so remaining is the bytes still to fetch; when the downloaded bytes reach the
                // total, the estimate is zero.
                val remaining = status.totalDone - status.totalWanted
                if (status.totalWanted >= status.totalDone) {
                    leftTime = "0 分 0 秒"
                } else {
                    // uploaded holds getDownloadRate here; a rate of 1024 or less gives the
                    // unknown text instead of a division, which also keeps a zero rate out of the
                    // divisor.
                    val upload = status.uploaded
                    if (upload > 1024) {
                        // Example: 14,400,000 bytes left at a rate of 2000 gives 7200 seconds,
                        // written first as "120 分 0 秒", then, since 120 minutes exceed 60, as "2
                        // 小时 0 分"; the days form replaces it only above 24 hours.
                        var elapsed = remaining / upload
                        if (elapsed > 60) {
                            val unit = 60
                            val capacity = elapsed
                            leftTime = "${elapsed / unit} 分 ${capacity % unit} 秒"
                            // Each deeper level divides elapsed by 60 again and overwrites
                            // leftTime, so only the largest pair of units is kept.
                            elapsed /= unit
                            if (elapsed > 60) {
                                val capacity = elapsed % 60
                                leftTime = "${elapsed / unit} 小时 $capacity 分"
                                elapsed /= unit
                                if (elapsed > 24) {
                                    val capacity = elapsed % 24
                                    leftTime = "${elapsed / 24} 天 $capacity 小时"
                                }
                            }
                        } else {
                            leftTime = "$elapsed 秒"
                        }
                    } else {
                        leftTime = "? 分 ? 秒"
                    }
                }
                // The percentage is printed with two decimals after the separator, e.g. 42.5
                // becomes "42.50 %".
                val progress = String.format("　/　%.2f %%", status.progress)
                "$leftTime$progress"
            }
            result[key] = status
        }
        } finally {
            // Unlocking in finally keeps the lock from staying held if reading any task throws.
            owner.lock.unlock()
        }
        // Emitting after the unlock keeps the lock free while the collector handles the map.
        emit(result)
        delay(1000)
    }
}
/**
 * Decides whether a task already has playable media data. Xunlei torrent tasks look only at the
 * first selected file with a media name and ask the download library for that sub-task's
 * downloaded size. Single Xunlei files need a media name plus downloaded bytes or a finished flag.
 * libtorrent tasks are true once finished; otherwise they need a valid handle, some wanted bytes
 * done and a non-ignored media file with progress above zero.
 */
private fun isDownloadable(it: TaskDownloader): Boolean {
    var downloadable: Boolean
    if (it.isXunleiTask) {
        if (it.xlTask.isTorrent) {
            downloadable = false
            // The loop breaks at the first media file whether or not it has data, so later media
            // files in the selection are never checked; if there is no media file, the result
            // stays false.
            for (index in it.xlTask.selectedIndices!!) {
                val torrent = it.xlTask.xlTorrentInfo
                val file =
                    torrent.mSubFileInfo.firstOrNull { p -> p.mFileIndex == index.toInt() }
                val fileName = file?.mFileName ?: ""
                if (FileExtensionUtil.isMediaName(fileName)) {
                    SessionManager.instance
                    val res = BtSubTaskDetail()
                    com.xunlei.downloadlib.XLDownloadManager.getInstance().getBtSubTaskInfo(it.xlTask.taskId, index.toInt(), res)
                    val size = res.mTaskInfo.mDownloadSize
                    if (size > 0 || it.xlTask.finished) {
                        downloadable = true
                    }
                    break
                }
            }
        } else {
            if (!FileExtensionUtil.isMediaName(it.xlTask.fileName)) {
                return false
            }
            val res = SessionManager.instance.getTaskInfo(it.xlTask.taskId)
            val size = res.mDownloadSize
            if (size > 0 || it.xlTask.finished) {
                return true
            }
            return false
        }
    } else {
        if (it.isFinished()) {
            downloadable = true
        } else {
            val handle = it.findHandle()
            // An invalid handle ends the check at once; a missing one falls through to the false
            // branch at the end.
            if (handle != null && !handle.isValid()) {
                return false
            }
            if (handle != null) {
                val status = handle.status()
                if (status != null) {
                    val ts = status.swig()
                    // With no wanted bytes done, no file can have data yet, so the per-file scan
                    // is skipped.
                    if (ts.total_wanted_done > 0) {
                        downloadable = false
                        for ((index, priority) in it.filePriorities.withIndex()) {
                            if (priority == org.libtorrent4j.Priority.IGNORE) {
                                continue
                            }
                            // When file progress is unavailable, the -1 fallback fails the
                            // progress test, so that file counts as not started.
                            val progress = handle.fileProgress()?.get(index) ?: -1L
                            val files = it.torrentInfo.files().swig()
                            val fileName: String =
                                files.file_name_ex(index)
                            if (FileExtensionUtil.isMediaName(fileName) && progress > 0f) {
                                downloadable = true
                                break
                            }
                        }
                    } else {
                        downloadable = false
                    }
                } else {
                    downloadable = false
                }
            } else {
                downloadable = false
            }
        }
    }
    return downloadable
}
