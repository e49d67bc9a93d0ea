package app.torrent2

import app.download.DownloadTask
import app.utils.isVideoFile
import com.xunlei.downloadlib.parameter.BtSubTaskDetail
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.libtorrent4j.swig.libtorrent_jni
import torrent.TorrentStatus
import java.util.HashMap

suspend fun FlowCollector<HashMap<String, TorrentStatus>>.emitTaskInfo(owner: TorrentDownloader) {
    delay(1000)
    while (true) {
        val result = HashMap<String, TorrentStatus>()
        owner.lock.lock()
        owner.tasks.forEach {
            val key = it.taskKey
            val status = TorrentStatus(it)
            status.name = it.taskName
            status.progress = it.progress
            status.currentTracker = it.peerInfo
            status.downloaded = it.uploadRate
            status.uploaded = it.downloadRate
            status.totalDone = it.totalSize
            status.totalWanted = it.downloadedBytes
            status.state = it.status
            if (null == owner.tagStates[it.taskKey] || owner.tagStates[it.taskKey] == false) {
                owner.tagStates[it.taskKey] = isDownloadable(it)
            }
            status.paused = owner.tagStates[it.taskKey]!!
            status.errorMessage = if (status.state == TorrentStatus.State.FINISHED || status.state == TorrentStatus.State.SEEDING) {
                DirectoryHelperFormat.formatTaskTime(it.createdTime)
            } else {
                var leftTime = ""
                val remaining = status.totalDone - status.totalWanted
                if (status.totalWanted >= status.totalDone) {
                    leftTime = "0 分 0 秒"
                } else {
                    val upload = status.uploaded
                    if (upload > 1024) {
                        var elapsed = remaining / upload
                        if (elapsed > 60) {
                            val unit = 60
                            val capacity = elapsed
                            leftTime = "${elapsed / unit} 分 ${capacity % unit} 秒"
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
                val progress = String.format("　/　%.2f %%", status.progress)
                "$leftTime$progress"
            }
            result[key] = status
        }
        owner.lock.unlock()
        emit(result)
        delay(1000)
    }
}
private fun isDownloadable(it: DownloadTask): Boolean {
    var downloadable: Boolean
    if (it.isXunleiTask) {
        if (it.xlTask.isTorrent) {
            downloadable = false
            for (index in it.xlTask.selectedIndices!!) {
                val torrent = it.xlTask.xlTorrentInfo
                val file =
                    torrent.mSubFileInfo.firstOrNull { p -> p.mFileIndex == index.toInt() }
                val fileName = file?.mFileName ?: ""
                if (isVideoFile(fileName)) {
                    TaskManager.instance()
                    val res = BtSubTaskDetail()
                    com.xunlei.downloadlib.XLDownloadManager.getInstance().getBtSubTaskInfo(it.xlTask.id, index.toInt(), res)
                    val size = res.mTaskInfo.mDownloadSize
                    if (size > 0 || it.xlTask.isFinished) {
                        downloadable = true
                    }
                    break
                }
            }
        } else {
            if (!isVideoFile(it.xlTask.fileName)) {
                return false
            }
            val res = TaskManager.instance().fileSize(it.xlTask.id)
            val size = res.mDownloadSize
            if (size > 0 || it.xlTask.isFinished) {
                return true
            }
            return false
        }
    } else {
        if (it.isFinished) {
            downloadable = true
        } else {
            val handle = it.handle
            if (handle != null && !handle.isValid()) {
                return false
            }
            if (handle != null) {
                val status = handle.status()
                if (status != null) {
                    val ts = status.swig()
                    if (ts.total_wanted_done > 0) {
                        downloadable = false
                        for ((index, priority) in it.filePriorities.withIndex()) {
                            if (priority == org.libtorrent4j.Priority.IGNORE) {
                                continue
                            }
                            val progress = it.handle?.fileProgress()?.get(index) ?: -1f
                            val files = it.torrentInfo.files().swig()
                            val fileName: String =
                                files.file_name_ex(index)
                            if (isVideoFile(fileName) && progress > 0f) {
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
