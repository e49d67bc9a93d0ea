/*
 * Once a second, rebuilds the tracker list of the download matching channelId and posts it to
 * subtitles until the scope is cancelled. If no task matches, nothing is posted.
 */
package app.viewmodel

import app.download.TaskDownloader
import kotlinx.coroutines.isActive
import app.torrent2.TaskManager
import torrent.TrackerInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class TaskTrackersObserveCoroutine(
    private val channelId: String,
    private val viewModel: DownloadStateViewModel
) {
    suspend fun run(scope: CoroutineScope) {
        val tasks = TaskManager.instance.sortedTasks
        var task: TaskDownloader = tasks.firstOrNull { it.taskKey == channelId }
            ?: return
        while (scope.isActive) {
            // Trackers are read only for local tasks that are not Xunlei tasks and whose metadata
            // has loaded. Any other task posts an empty list each second.
            val trackers = if (task.isLocalFile && !task.isXunleiTask && task.metadataLoaded) {
                // An invalid handle yields no trackers; a missing handle yields an empty list too
                val handle = task.findHandle()
                if (handle == null || handle.isValid()) {
                    val list = ArrayList<TrackerInfo>()
                    // findHandle is called a second time here, so the handle whose trackers are
                    // listed need not be the one checked above.
                    task.findHandle()?.trackers()?.forEach { list.add(TrackerInfo(it)) }
                    list
                } else {
                    emptyList<TrackerInfo>()
                }
            } else {
                emptyList<TrackerInfo>()
            }
            // Sorting by URL keeps the posted order the same between polls, whatever order
            // trackers() returns.
            val sortedTrackers = trackers.sortedWith(TrackerComparator())
            viewModel.subtitles.postValue(sortedTrackers)
            delay(1000)
        }
    }

    class TrackerComparator : java.util.Comparator<TrackerInfo> {
        override fun compare(o1: TrackerInfo?, o2: TrackerInfo?): Int {
            // The !! operators require both entries to be non-null; every list element here is
            // built by TrackerInfo(it).
            return compareValues(o1!!.url, o2!!.url)
        }
    }
}
