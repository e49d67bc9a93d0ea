package ext

import org.libtorrent4j.TorrentFlags
import org.libtorrent4j.TorrentHandle

/** True while the torrent's PAUSED flag is set. */
fun TorrentHandle.isPaused(): Boolean = getFlags().and_(TorrentFlags.PAUSED).non_zero()
