/*
 * Polls a task's connected peers once a second while the caller's scope is active, posting a fresh
 * list to chapters each round. The task is looked up once by taskKey; if there is no match,
 * nothing is ever posted.
 */
package app.viewmodel

import app.torrent2.TaskManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.libtorrent4j.swig.peer_info_vector
import org.libtorrent4j.swig.torrent_handle
import torrent.Peer

/** Posts the connected peers of the task (taskId) to chapters each second; a link task has none. */
class TaskDetailPeersObserver(
    private val taskId: String,
    private val viewModel: DownloadStateViewModel
) {
    suspend fun run(scope: CoroutineScope) {
        val task = TaskManager.instance.sortedTasks.firstOrNull { it.taskKey == taskId } ?: return
        while (scope.isActive) {
            val peers = ArrayList<Peer>()
            // Link tasks, and torrents without metadata, get no handle. An empty list is then
            // posted, which replaces earlier peers.
            val handle = if (task.isXunleiTask || !task.metadataLoaded) null else task.findHandle()
            if (handle != null && handle.isValid()) {
                val vector = peer_info_vector()
                (handle.swig() as torrent_handle).get_peer_info(vector)
                for (index in 0 until vector.size) {
                    peers.add(Peer(vector[index]))
                }
            }
            viewModel.chapters.postValue(peers)
            delay(1000)
        }
    }
}
