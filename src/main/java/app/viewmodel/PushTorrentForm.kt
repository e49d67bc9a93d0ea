package app.viewmodel

import app.torrent2.ParseResult
import java.util.Locale

class PushTorrentForm(private val parseResult: ParseResult) : (o0.b_2) -> Unit {
    override fun invoke(builder: o0.b_2) {
        builder.f("hash", parseResult.torrentInfo.infoHash().toHex().uppercase(Locale.ROOT))
        parseResult.file?.let { file ->
            builder.f.addFormDataPart("torrent", file.name, t0.a_2(null, file))
        }
    }
}
