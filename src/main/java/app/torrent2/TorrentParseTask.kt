/*
 * Turns a torrent source string into a ParseResult by trying sources in order. HTTP(S) links are
 * downloaded, and magnets with xs or btmh go straight to libtorrent. btih magnets and bare btih
 * hashes try the local cache, then the Xunlei download, then an HTTP fetch service keyed by the
 * hash, and finally libtorrent; each step runs only when the one before returns null. Bare btmh
 * hashes become magnets for libtorrent, and anything else gives null.
 */
package app.torrent2

import app.utils.UrlUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.torrent2.DirectoryHelper.ParseResult
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class TorrentParseTask(
    private val parser: DirectoryHelper,
    private val uri: String
) {
    suspend fun parse():ParseResult?{
        // Prefix checks ignore case, and "http" also covers https links.
        val result = if (uri.startsWith("http", ignoreCase = true)) {
            withContext(Dispatchers.IO){
                TorrentHttpDownloader(uri,parser).download()
            }
        } else if (uri.startsWith("magnet:?xs=", ignoreCase = true)) {
            parser.fetchAsync(uri)
        } else if (uri.startsWith("magnet:?xt=urn:btmh", ignoreCase = true)) {
            parser.fetchAsync(uri)
        } else if (uri.startsWith("magnet:?xt=urn:btih", ignoreCase = true)) {
            val h = UrlUtils.extractHash(uri)
            withContext(Dispatchers.IO){
                // The job's result is cast to ParseResult?, so a null moves the elvis chain on to
                // the next source.
                ReadCacheJob(parser,h,null).invokeSuspend(Unit) as ParseResult?
            }?:withContext(Dispatchers.IO){
                XlDownloadJob(parser,uri,null).invokeSuspend(Unit) as ParseResult?
            }?:withContext(Dispatchers.IO){
                // The fetch service takes the hash extracted from the magnet, while the last
                // fallback passes the original magnet to libtorrent.
                TorrentHttpDownloader("http://203.0.113.10:2332/fetch?hash=${UrlUtils.extractHash(uri)}",parser).download()
            }?: parser.fetchAsync(uri)
        } else if (UrlUtils.isBtihHash(uri)) {
            withContext(Dispatchers.IO){
                ReadCacheJob(parser,uri,null).invokeSuspend(Unit) as ParseResult?
            }?:withContext(Dispatchers.IO){
                // A bare hash is wrapped into a btih magnet for the Xunlei and libtorrent steps;
                // the cache and the fetch service take the hash as it is.
                val am = "magnet:?xt=urn:btih:$uri"
                XlDownloadJob(parser,am,null).invokeSuspend(Unit) as ParseResult?
            }?: withContext(Dispatchers.IO){
                TorrentHttpDownloader("http://203.0.113.10:2332/fetch?hash=$uri",parser).download()
            }?: parser.fetchAsync("magnet:?xt=urn:btih:${uri}")
        } else if (UrlUtils.isBtmhHash(uri)) {
            parser.fetchAsync("magnet:?xt=urn:btmh:$uri")
        } else {
            null
        }
        return result
    }
}

// Fetches the torrent of a magnet through libtorrent (LibTorrentDownloadJob on the IO dispatcher).
private suspend fun DirectoryHelper.fetchAsync(magnet: String): ParseResult? =
    suspendCoroutineUninterceptedOrReturn { DirectoryHelper.fetchAsync(this, magnet, it) }
