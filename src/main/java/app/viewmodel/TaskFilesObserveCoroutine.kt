/*
 * Polls one download task's file list each second and posts it to the view model until the scope
 * is cancelled.
 */
package app.viewmodel

import app.torrent2.TaskManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class TaskFilesObserveCoroutine(
    private val taskId: String,
    private val viewModel2: DownloadStateViewModel,
) {

    suspend fun observe(scope: CoroutineScope) {
        // An unknown task id returns at once without posting.
        val task = TaskManager.instance.getSortedTasks().find { it.taskKey == taskId } ?: return
        while (scope.isActive) {
            val files = task.getFiles(null)
            viewModel2.downloads.postValue(files)
            delay(1000)
        }
    }
}
