package app.decoder

import org.libtorrent4j.TorrentInfo

/** Reads the metadata of a .torrent file's bytes. */
object TorrentDecoder {
    @JvmStatic
    fun decode(data: ByteArray): TorrentInfo = TorrentInfo.bdecode(data)
}
