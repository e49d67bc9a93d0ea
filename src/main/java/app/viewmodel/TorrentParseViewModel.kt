/*
 * Parses a torrent from a path on the IO dispatcher and posts the result to parseResult. After a
 * successful parse of a small file, it starts a PushTorrentJob in a network scope whose errors are
 * ignored. parse launches TorrentParseCoroutine, which calls uploadTorrentIfSmall on the same view
 * model.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import androidx.lifecycle.viewModelScope
import app.torrent2.DirectoryHelper
import app.torrent2.TorrentParseTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TorrentParseViewModel : ViewModel() {

    @JvmField
    val parseResult = MutableLiveData<DirectoryHelper.ParseResult>()

    fun parse(input: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val task = TorrentParseCoroutine(input, this@TorrentParseViewModel)
            task.run(this)
        }
    }

    /**
     * Works on the viewModel argument, not on this. A 2,000,000-byte file is pushed; a
     * 3145728-byte or larger one is not.
     */
    fun uploadTorrentIfSmall(viewModel: TorrentParseViewModel, result: DirectoryHelper.ParseResult) {
        if (result.file.length() < 3145728) {
            viewModel.scopeNetLife(Dispatchers.IO) {
                PushTorrentJob(this, result)
            }.catch { }
        }
    }

    class TorrentParseCoroutine(
        private val path: String,
        private val viewModel: TorrentParseViewModel
    ) {
        suspend fun run(scope: CoroutineScope) {
            val helper = DirectoryHelper()
            val result = withContext(Dispatchers.IO) { TorrentParseTask(helper, path).parse() }
            viewModel.parseResult.postValue(result)
            // A null result is still posted, so observers also learn of failed parses, but no
            // upload starts.
            if (result != null) {
                viewModel.uploadTorrentIfSmall(viewModel, result)
            }
        }
    }
}
