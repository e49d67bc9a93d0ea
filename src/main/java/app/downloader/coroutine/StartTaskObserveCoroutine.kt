/*
 * Keeps the task list adapter in step with the task manager: each map of torrent statuses from the
 * tasks flow is stored on the adapter, then on the main dispatcher new tasks are added, gone ones
 * removed, and the shown rows rebound to their progress. collect() suspends until the flow
 * completes or the calling coroutine is cancelled.
 */
package app.downloader.coroutine

import app.downloader.coroutine2.TaskItemBinder
import app.torrent2.TaskManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapLatest

suspend fun startTaskObserve(fragment: TasksFragment) {
    val adapter = fragment.taskAdapter
    val viewModel = TaskManager.instance
    // The flow is read once from tasksFlow's current value, so a later replacement of that value
    // is not followed.
    val flow = viewModel.tasksFlow.value as kotlinx.coroutines.flow.Flow<HashMap<String, torrent.TorrentStatus>>
    // Only the latest emission is handled; work for an older one is cancelled.
    flow.mapLatest { taskInfos ->
        adapter.taskInfos = taskInfos
        withContext(Dispatchers.Main) {
            val taskManager = TaskManager.instance
            val tasks = taskManager.getSortedTasks()
            tasks.forEachIndexed { index, task ->
                if (adapter.getData().none { (it as app.download.TaskDownloader).taskKey == task.taskKey }) {
                    val insertPosition = minOf(index, adapter.getData().size)
                    adapter.addData(insertPosition, task)
                    adapter.notifyItemInserted(insertPosition)
                    adapter.notifyItemRangeChanged(insertPosition, adapter.getData().size)
                    fragment.binding.taskList.smoothScrollToPosition(insertPosition)
                    fragment.updateEmptyState()
                }
            }
            // Stale rows are collected first, so the list is not changed while it is being
            // filtered.
            val removedTasks = adapter.getData().filter { adapterTask ->
                tasks.none { it.taskKey == (adapterTask as app.download.TaskDownloader).taskKey }
            }
            removedTasks.forEach { task ->
                val position = adapter.removeData(task)
                adapter.notifyItemRemoved(position)
                adapter.notifyItemRangeChanged(position, adapter.getData().size)
                if (adapter.getData().isEmpty()) {
                    adapter.notifyDataSetChanged()
                }
            }
            // If the counts still differ after both passes, for example with duplicate keys, the
            // whole list is replaced with the sorted tasks.
            if (adapter.itemCount != tasks.size) {
                adapter.clear()
                adapter.addData(tasks)
                adapter.notifyDataSetChanged()
            }
            fragment.updateEmptyState()
            for (i in 0 until adapter.itemCount) {
                val viewHolder = adapter.getViewHolder(fragment.binding.taskList, i)
                if (viewHolder != null) {
                    // The item view's tag picks the status; a row with no string tag or no entry
                    // in the map is skipped.
                    val taskInfo = taskInfos[viewHolder.itemView.tag as? String] ?: continue
                    TaskItemBinder(viewHolder as ui.binding.BaseBindingAdapter.BindingViewHolder<app.binding.DownloadProgressBindingBase>).bind(taskInfo)
                }
            }
        }
    }.buffer(0).collect()
}
