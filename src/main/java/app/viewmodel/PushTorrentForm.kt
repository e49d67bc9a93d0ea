/*
 * Fills the push request with the torrent's info hash as uppercase hex. When the parse result
 * holds a file, it also adds that file as the multipart part named torrent.
 */
package app.viewmodel

import app.torrent2.DirectoryHelper.ParseResult
import java.util.Locale
import okhttp3.RequestBody.Companion.asRequestBody

class PushTorrentForm(private val parseResult: ParseResult) : (com.drake.net.request.BodyRequest) -> Unit {
    override fun invoke(builder: com.drake.net.request.BodyRequest) {
        builder.param("hash", parseResult.torrentInfo.infoHash().toHex().uppercase(Locale.ROOT))
        parseResult.file?.let { file ->
            builder.partBody.addFormDataPart("torrent", file.name, file.asRequestBody(null))
        }
    }
}
