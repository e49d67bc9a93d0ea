/*
 * Runs one video preview at a time from a URL. startThunderPreview cancels the previous preview
 * job, trims the shared cache directory, stops the old SessionManager task and starts a new one.
 * It then polls until a playable address appears. Outcomes go out through previewResult and
 * messages. taskId and directory are public, so torrentPreviewCoroutine shares the same task slot
 * and cache.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.matrix.ClickThrottle
import app.model.SelectItem
import app.torrent2.SessionManager
import app.util2.AppUtilsKt.md5Hex
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.io.File

class PreviewVideoViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * -1 means no task is running; it is also what addTask returns on failure.
     */
    var taskId = -1L
    private var previewJob: Job? = null
    val directory = ClickThrottle.getDirectory(application, "preview")
    val previewResult = MutableLiveData<SelectItem>()
    val messages = MutableLiveData<String>()
    val statusText = MutableLiveData<String>()

    /**
     * Sums every file under directory and deletes entries only when the total is over the limit;
     * return@forEach ends just the current entry, so the walk carries on past entries that fail to
     * delete.
     */
    fun trimCache() {
        var usedSize = 0L
        ClickThrottle.listFilesRecursive(directory).forEach {
            usedSize += it.length()
        }
        // clear the preview directory once it holds more than 3 GiB
        if (usedSize > 1024L*1024*1024*3) {
            directory.walkTopDown().forEach {
                if (!it.delete() && it.exists()) {
                    return@forEach
                }
            }
        }
    }

    fun startThunderPreview(fileName: String, url: String) {
        val previous = previewJob
        previewJob = viewModelScope.launch(Dispatchers.IO) {
            // Waiting for the old job to finish cancelling keeps two launches from racing on
            // stopping and replacing taskId.
            previous?.cancelAndJoin()
            trimCache()
            if (taskId != -1L) {
                SessionManager.instance.stopTask(taskId)
            }
            // The file name is the MD5 hex of the URL, so the same URL always maps to the same
            // cached file.
            val videoName = md5Hex(url) + ".mp4"
            taskId = SessionManager
                .instance.addTask(url, directory.absolutePath, videoName)
            if (taskId == -1L) {
                messages.postValue("资源预览启动失败")
            } else {
                // Both children belong to previewJob, so the next call's cancelAndJoin stops the
                // rate reporter and the poller together.
                launch {
                    DownloadRateCoroutine(this@PreviewVideoViewModel).run(this)
                }
                launch {
                    // Polls every 500 ms until the task fails, a play address is found, or the job
                    // is cancelled.
                    while (isActive) {
                        val taskInfo = SessionManager.instance.getTaskInfo(taskId)
                        // status 3: the task failed
                        if (taskInfo.mTaskStatus == 3) {
                            messages.postValue("资源失效，请尝试其它资源")
                            break
                        }
                        if (taskInfo.mDownloadSize > 0) {
                            val videoFile = File(directory, videoName)
                            val playPath = SessionManager
                                .instance
                                .readAddressFile(videoFile)
                            if (playPath != null) {
                                previewResult.postValue(SelectItem(fileName, playPath))
                                break
                            }
                        }
                        delay(500)
                    }
                }
            }
        }
    }
}
