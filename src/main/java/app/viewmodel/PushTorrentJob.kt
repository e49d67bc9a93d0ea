/*
 * Posts a parsed torrent through PushTorrentPost on the IO dispatcher and suspends until the post
 * finishes.
 */
package app.viewmodel

import app.matrix.ClickThrottle
import app.torrent2.DirectoryHelper.ParseResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun PushTorrentJob(scope: CoroutineScope, result: ParseResult) {
    val pushTorrentForm = PushTorrentForm(result)
    val deferred = scope.async(Dispatchers.IO + kotlinx.coroutines.SupervisorJob()) {
        PushTorrentPost(
            url = "http://203.0.113.20:2332/push",
            setBody = pushTorrentForm
        )
    }
    // The reply is discarded; failures reach the caller as exceptions from await.
    com.drake.net.transform.NetDeferred(deferred).await()
}
