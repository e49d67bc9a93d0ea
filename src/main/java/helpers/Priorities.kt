package helpers

import org.libtorrent4j.Priority
import org.libtorrent4j.TorrentInfo

/** One priority per file of the torrent, all set to the given one. */
fun createPriorities(torrent: TorrentInfo, priority: Priority): ArrayList<Priority> {
    val priorities = ArrayList<Priority>(torrent.numFiles())
    for (index in 0 until torrent.numFiles()) {
        priorities.add(priority)
    }
    return priorities
}
