/*
 * Pushes a tiny torrent to a local AppServer through TorrentParseViewModel.uploadTorrentIfSmall,
 * then reads it back by info hash from /fetch and compares the bytes.
 */
package app.viewmodel

import app.torrent2.DirectoryHelper
import app.torrent2.LinkSource
import java.io.FileNotFoundException
import java.net.URL
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.libtorrent4j.TorrentInfo
import org.libtorrent4j.swig.sha1_hash
import org.libtorrent4j.swig.torrent_info
import org.robolectric.RobolectricTestRunner
import server.AppServer

/**
 * A parsed torrent under the size limit is pushed to the server's torrent cache, which a magnet's
 * parse asks first (/fetch by info hash). No libtorrent native: the torrent's info only names its hash.
 */
@RunWith(RobolectricTestRunner::class)
class TorrentParseViewModelTest {
    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun clearServer() {
        // Clears the server address, so later tests do not point at this test's server.
        System.clearProperty("app.server")
    }

    @Test
    fun aSmallParsedTorrentIsPushedToTheServersCache() {
        val server = "http://127.0.0.1:" + AppServer.start(0, folder.newFolder())
        System.setProperty("app.server", server)
        // A minimal bencoded dictionary, small enough to be uploaded; its bytes are what /fetch
        // must return.
        val torrent = folder.newFile("pack.torrent").apply { writeBytes("d4:infod4:name4:packee".toByteArray()) }
        val hash = "0123456789abcdef0123456789abcdef01234567"
        // torrent_info and sha1_hash are built with (0, false), and only info_hash and to_hex are
        // overridden, so the fixed hash is all the upload can read from the info.
        val info = TorrentInfo(object : torrent_info(0, false) {
            override fun info_hash() = object : sha1_hash(0, false) {
                override fun to_hex() = hash
            }
        })

        val viewModel = TorrentParseViewModel()
        // The upload runs in the background, so the test polls for its result below.
        viewModel.uploadTorrentIfSmall(viewModel, DirectoryHelper.ParseResult(torrent, info, ArrayList()))

        var cached: ByteArray? = null
        // Until the upload lands, /fetch answers with a not-found status, which URL.readBytes
        // raises as FileNotFoundException and which is taken here as not yet.
        LinkSource.idleUntil("the pushed torrent") {
            cached = try {
                URL("$server/fetch?hash=$hash").readBytes()
            } catch (e: FileNotFoundException) {
                null
            }
            cached != null
        }
        // The fetched bytes must match the parsed file exactly.
        assertArrayEquals(torrent.readBytes(), cached)
    }
}
