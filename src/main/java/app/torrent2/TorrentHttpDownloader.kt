/*
 * Downloads a .torrent file over HTTP or HTTPS, parses it with libtorrent, and stores a bencoded
 * copy in DirectoryHelper.directory, named by the upper-case hex info hash. The result bundles
 * that cache file, the parsed TorrentInfo and the file tree from buildFileTree. A non-200 reply,
 * or any exception while connecting, reading, parsing or writing, yields null.
 */
package app.torrent2

import app.torrent2.DirectoryHelper.ParseResult
import app.util.TorrentUtils.buildFileTree
import app.network.DefaultInterceptor
import org.libtorrent4j.TorrentInfo
import java.io.BufferedInputStream
import java.io.File
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection

class TorrentHttpDownloader(
    private val url: String,
    private val parser:DirectoryHelper,
) {
    suspend fun download():ParseResult?{
        // The torrent cache's fixed address goes to the configured server.
        val url = DefaultInterceptor.rewrite(url)
        val connection = if (url.startsWith("https")){
            val u = URL(url)
            u.openConnection() as HttpsURLConnection
        }else{
            val u = URL(url)
            u.openConnection() as HttpURLConnection
        }
        return try {
            // Redirects are followed and both timeouts are 20 seconds; these are set before
            // responseCode sends the request.
            connection.instanceFollowRedirects = true
            connection.readTimeout = 20000
            connection.connectTimeout = 20000
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                val inputStream: InputStream = connection.inputStream
                val conBuf = BufferedInputStream(inputStream, 8192)
                // The whole body is read into memory, since TorrentInfo parses from a byte array.
                val data = conBuf.readBytes()
                val torrentInfo = TorrentInfo(data)
                val fileTree = buildFileTree(torrentInfo)
                val infoHash = torrentInfo.infoHash().toHex().uppercase()
                val parseCacheFile = File(DirectoryHelper.directory, "$infoHash.torrent")
                // Deleting first makes a new download replace any earlier cache file for the same
                // hash.
                parseCacheFile.delete()
                parseCacheFile.createNewFile()
                try {
                    parseCacheFile.outputStream().use {
                        // The file holds the metadata re-encoded from torrentInfo, not the raw
                        // response bytes.
                        it.write(torrentInfo.bencode())
                    }
                    inputStream.close()
                    connection.disconnect()
                    torrentInfo.name()
                    ParseResult(
                        parseCacheFile,
                        torrentInfo,
                        fileTree
                    )                } catch (ignore: Exception) {
                    null
                }
            } else {
                connection.responseCode
                connection.disconnect()
                null
            }
        } catch (ignore: Exception) {
            null
        }finally {
            // The finally block disconnects on every path, including the success and non-200 paths
            // that already disconnected.
            connection.disconnect()
        }
    }
}
