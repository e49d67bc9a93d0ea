/*
 * Starts a preview of one file inside a torrent, using PreviewVideoViewModel's cache directory,
 * taskId and LiveData. It trims the cache and stops any previous task. It then resolves the chosen
 * file's download index and adds a BT task for that index alone. Finally it launches a rate
 * reporter and a 500 ms poller in the receiver scope and returns.
 */
package app.viewmodel

import app.matrix.ClickThrottle
import app.model.SelectItem
import app.torrent2.SessionManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.io.File

suspend fun CoroutineScope.torrentPreviewCoroutine(
    previewVideoViewModel: PreviewVideoViewModel,
    torrentPath: String,
    fileIndex: Int
) {
    previewVideoViewModel.trimCache()
    if (previewVideoViewModel.taskId != -1L) {
        SessionManager.instance.stopTask(previewVideoViewModel.taskId)
    }
    val torrentInfo = SessionManager.instance.getTorrentInfo(torrentPath)
    var saveDirectory = previewVideoViewModel.directory.absolutePath
    // Multi-file torrents save under their base folder, so base folder "Show" gives <cache>/Show.
    if (!torrentInfo.mMultiFileBaseFolder.isNullOrBlank()) {
        saveDirectory = "$saveDirectory${File.separator}${torrentInfo.mMultiFileBaseFolder}"
    }
    // The file is found by mRealIndex, but the task downloads that entry's mFileIndex. A missing
    // entry posts a message and returns without adding a task.
    val selectedFile = torrentInfo.mSubFileInfo.firstOrNull { e -> e.mRealIndex == fileIndex }
    val downloadFileIndexArray = selectedFile?.mFileIndex
    if (downloadFileIndexArray == null) {
        previewVideoViewModel.messages.postValue("文件索引查询失败")
        return
    }
    previewVideoViewModel.taskId = SessionManager.instance.addBtTask(
        torrentPath, saveDirectory, intArrayOf(downloadFileIndexArray)
    )
    if (previewVideoViewModel.taskId == -1L) {
        previewVideoViewModel.messages.postValue("资源预览启动失败")
        return
    }
    // Both children run in the receiver scope, so cancelling that scope stops them.
    launch {
        DownloadRateCoroutine(previewVideoViewModel).run(this)
    }
    launch {
        while (isActive) {
            val taskInfo = SessionManager.instance.getTaskInfo(previewVideoViewModel.taskId)
            // status 3: the task failed
            if (taskInfo.mTaskStatus == 3) {
                previewVideoViewModel.messages.postValue("资源失效，请尝试下载后观看")
                break
            }
            // Each pass re-reads the torrent info and rebuilds the path from the base folder and
            // the entry matching the download index.
            val subTorrentInfo = SessionManager.instance.getTorrentInfo(torrentPath)
            val taskFileName = subTorrentInfo
                .mSubFileInfo
                .firstOrNull { it.mFileIndex == downloadFileIndexArray }
                ?.mFileName?: ""
            var rootPath = previewVideoViewModel.directory.absolutePath
            if (!subTorrentInfo.mMultiFileBaseFolder.isNullOrBlank()) {
                rootPath = "$rootPath${File.separator}${subTorrentInfo.mMultiFileBaseFolder}"
            }
            val fullFile = File(rootPath, taskFileName)
            // Needs downloaded bytes and an existing file before asking SessionManager for a play
            // address.
            if (taskInfo.mDownloadSize > 0 && fullFile.exists()) {
                val playPath = SessionManager.instance.readAddressFile(fullFile)
                if (playPath != null) {
                    previewVideoViewModel.previewResult.postValue(
                        SelectItem(fullFile.name, playPath)
                    )
                    break
                }
            }
            delay(500)
        }
    }
}
