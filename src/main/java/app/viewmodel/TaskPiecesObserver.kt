package app.viewmodel

import app.torrent2.TaskManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Posts the piece counts of the task (taskId) to detail each second (null for a link task). */
class TaskPiecesObserver(
    private val taskId: String,
    private val viewModel: DownloadStateViewModel
) {
    suspend fun run(scope: CoroutineScope) {
        val task = TaskManager.instance.sortedTasks.firstOrNull { it.taskKey == taskId } ?: return
        while (scope.isActive) {
            viewModel.detail.postValue(task.getPieceInfo())
            delay(1000)
        }
    }
}
