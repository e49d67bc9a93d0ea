/*
 * Finds video files (type 3) under external storage on the IO dispatcher, newest first. It then
 * overwrites each CachedFile's lastModified with the media duration and publishes the list to
 * videos. The work runs in scope, which onCleared cancels.
 */
package app.viewmodel

import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.CachedFile
import app.utils.FileExtensionUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The local videos screen's list: the video files found on the storage, newest first, each with
 * its duration (kept in CachedFile.lastModified, which the list shows as the duration).
 */
class LocalVideoViewModel : ViewModel() {
    val videos = MutableLiveData<List<CachedFile>>()
    /**
     * SupervisorJob keeps one failed scan from cancelling the scope for later scans.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCleared() {
        scope.cancel()
    }

    fun scanVideos() {
        scope.launch {
            val found = withContext(Dispatchers.IO) {
                Environment.getExternalStorageDirectory().walkTopDown()
                    .filter { it.isFile && FileExtensionUtil.getFileType(it.name) == 3 }
                    .sortedByDescending { it.lastModified() }
                    .map { CachedFile(it) }
                    .toList()
            }
            // Durations are read one after another, each on IO. This replaces the modification
            // time only after the sort has used it.
            found.forEach { it.lastModified = getMediaDuration(it.file) }
            // This line runs on Main, so setting value directly is allowed.
            videos.value = found
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getMediaDuration(file: File): Long =
        withContext(Dispatchers.IO, MediaDurationCoroutine(file, null) as suspend CoroutineScope.() -> Long)
}
