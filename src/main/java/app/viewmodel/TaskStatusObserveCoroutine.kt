/*
 * Once a second, posts the status of the download whose key equals channelId to playState until
 * the scope is cancelled. If no task matches, it returns without posting anything.
 */
package app.viewmodel

import kotlinx.coroutines.isActive
import app.torrent2.TaskManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class TaskStatusObserveCoroutine(
    private val channelId: String,
    private val viewModel: DownloadStateViewModel
) {
    suspend fun run(scope: CoroutineScope) {
        val tasks = TaskManager.instance.sortedTasks
        var task = tasks.firstOrNull { it.taskKey == channelId }
            ?: return
        while (scope.isActive) {
            viewModel.playState.postValue(task.getStatus())
            delay(1000)
        }
    }
}
