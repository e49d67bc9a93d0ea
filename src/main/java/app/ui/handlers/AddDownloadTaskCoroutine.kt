/*
 * Adds a torrent download task for the chosen file indices of a parsed torrent. It picks the task
 * name and download directory, then compares the total size of the selected files with the free
 * space in that directory. Only if space remains does it build a task through TaskManager, reject
 * duplicates, register the task and start TaskService when it is not running. Toasts and closing
 * the activity run inside withMain, and finally dismisses the loading dialog on every path.
 */
package app.ui.handlers

import android.content.Intent
import android.os.StatFs
import androidx.core.content.ContextCompat
import com.jason.downloader.service.TaskService
import com.jason.downloader.ui.activity.TorrentParseActivity
import com.mankson.reader.R
import com.tencent.mmkv.MMKV
import app.dialog.LoadingDialog
import app.torrent2.TaskManager
import app.torrent2.DirectoryHelper
import app.download.TaskDownloader
import app.matrix.ClickThrottle
import app.torrent.ToastUtilsKt.showToast
import app.torrent.ToastUtilsKt.showToastResource
import com.drake.net.utils.withMain

suspend fun  AddDownloadTaskCoroutine(parseResult: DirectoryHelper.ParseResult, selectedFiles: List<Int>, activity: TorrentParseActivity, pb: LoadingDialog) {
    try {
        var name = parseResult.torrentInfo.name()
        var path = parseResult.file.absolutePath
        // With one index selected, the task is named after that file, e.g. selecting [3] uses the
        // name of file 3; otherwise the torrent's own name is kept.
        val isSingleFileSelected: Boolean = selectedFiles.size == 1
        if (isSingleFileSelected) {
            // 只选中一个文件时用该文件名作为任务名
            name = parseResult.torrentInfo.files().swig()
                .file_name_ex(selectedFiles.first())
        }
        // A missing key becomes an empty string. A blank value is replaced by the "download"
        // directory from ClickThrottle.getDirectory and stored, so later calls reuse it.
        var downloadDir = MMKV.mmkvWithID("downloader").decodeString("downloadDirectory") ?: ""
        if (downloadDir.isBlank()) {
            downloadDir = ClickThrottle.getDirectory(activity.getContext(), "download")
                .absolutePath
            MMKV.mmkvWithID("downloader").encode("downloadDirectory", downloadDir)
        }
        val selectedFilesList: List<Int> = selectedFiles
        var selectedFilesSize = 0L

        // Adds up byte sizes of the selected entries, e.g. files of 100 and 250 bytes give 350.
        for (selectedFile in selectedFilesList) {
            val file = parseResult.torrentInfo.files().fileSize(selectedFile)
            selectedFilesSize += file
        }
        val statFs = StatFs(
            MMKV.mmkvWithID("downloader").decodeString("downloadDirectory") ?: ""
        )
        // Free bytes are block size times available blocks, e.g. 4096 × 1000 = 4,096,000; the
        // result must stay strictly above zero, so an exact fit counts as not enough.
        val isStorageEnough: Boolean =
            statFs.blockSizeLong * statFs.availableBlocksLong - selectedFilesSize > 0
        if (!isStorageEnough) {
            withMain {
                showToastResource(activity, R.string.storage_not_enough)
            }
        } else {
            // The xlEnabled setting, defaulting to true, is set on TaskManager before
            // createTorrentTask runs.
            TaskManager.instance.xlEnabled = MMKV.mmkvWithID("downloader").decodeBool("xlEnabled", true)
            val createNewTask: TaskDownloader =
                TaskManager.instance.createTorrentTask(path, name, selectedFiles)
            val isTaskAlreadyExist: Boolean =
                TaskManager.instance.containsTask(
                    createNewTask
                )
            if (isTaskAlreadyExist) {
                withMain {
                    showToastResource(activity, R.string.task_already_exist)
                }
            } else {
                createNewTask.isXunleiTask = MMKV.mmkvWithID("downloader").decodeBool("xlEnabled", true)
                // Both branches add the task; the service is started only when not already
                // running, and only after the task is added.
                if (TaskService.running) {
                    TaskManager.instance.addTask(createNewTask)
                } else {
                    TaskManager.instance.addTask(createNewTask)
                    ContextCompat.startForegroundService(
                        activity,
                        Intent(activity, TaskService::class.java)
                    )
                }
                withMain {
                    showToastResource(activity, R.string.task_created)
                    activity.finish()
                }
            }
        }
    } catch (e: Exception) {
        // Shows the exception message, or an empty string when it has none.
        showToast(activity, e.message ?: "")
        e.printStackTrace()
    } finally {
        withMain {
            pb.dismiss()
        }
    }
}
