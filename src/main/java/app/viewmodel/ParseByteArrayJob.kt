/*
 * Parses with a new DirectoryHelper and posts the result to parseResult even when it is null. It
 * calls uploadTorrentIfSmall only for a non-null result.
 */
package app.viewmodel

import app.torrent2.DirectoryHelper
import app.torrent2.ParseBytesJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程解析种子字节数组，并发布解析结果。
 */
internal suspend fun ParseByteArrayJob(viewModel: TorrentParseViewModel, bytes: ByteArray) {
    val helper = DirectoryHelper()
    val result = withContext(Dispatchers.IO) {
        ParseBytesJob(helper, bytes, null).invokeSuspend(Unit) as DirectoryHelper.ParseResult?
    }
    viewModel.parseResult.postValue(result)
    if (result != null) {
        viewModel.uploadTorrentIfSmall(viewModel, result)
    }
}
