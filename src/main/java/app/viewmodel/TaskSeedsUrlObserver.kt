package app.viewmodel

import app.torrent2.TaskManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Posts the web seeds (url seeds) of the torrent task (taskId) to tags each second. */
class TaskSeedsUrlObserver(
    private val taskId: String,
    private val viewModel: DownloadStateViewModel
) {
    suspend fun run(scope: CoroutineScope) {
        val task = TaskManager.instance.sortedTasks.firstOrNull { it.taskKey == taskId } ?: return
        while (scope.isActive) {
            val handle = if (task.metadataLoaded) task.findHandle() else null
            val seeds = if (handle != null && handle.isValid()) ArrayList(handle.urlSeeds()) else ArrayList<String>()
            viewModel.tags.postValue(seeds)
            delay(1000)
        }
    }
}
