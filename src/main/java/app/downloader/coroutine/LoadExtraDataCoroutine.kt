/*
 * Fills two settings rows' end text: the clear-cache row gets the summed size of the internal and
 * external cache directories, and the history row gets the history record count, each row
 * refreshed on the main dispatcher after its text is set.
 */
package app.downloader.coroutine

import app.matrix.ClickThrottle
import app.ui.util.FormatUtils
import app.data.AppHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadExtraData(fragment: SettingsFragment) {
    val clearCacheId = fragment.clearCacheId
    val setView = fragment.binding.setView
    val clearCacheItem = setView.findItem(clearCacheId)
    if (clearCacheItem != null) {
        // A null context or a null cache directory counts as 0 bytes, so the row then shows the
        // formatted size of 0.
        val appCacheSize =
            fragment.context?.let { context ->
                val internalCacheSize =
                    context.cacheDir?.let { ClickThrottle.listFilesRecursive(it) }
                        ?.sumOf { it.length() } ?: 0L
                val externalCacheSize =
                    context.externalCacheDir?.let { ClickThrottle.listFilesRecursive(it) }
                        ?.sumOf { it.length() } ?: 0L
                // Example: 1,048,576 bytes internal plus 524,288 external gives 1,572,864 before
                // formatting.
                internalCacheSize + externalCacheSize
            } ?: 0L
        val formattedSize = FormatUtils.formatFileSize(appCacheSize)
        clearCacheItem.endText = formattedSize

        // Only the row refresh is done on the main dispatcher; the size is computed and the text
        // set in the caller's context.
        withContext(Dispatchers.Main) {
            fragment.binding.setView.refreshItem(fragment.clearCacheId)
        }
    }

    val historyId = fragment.historyId
    // A missing history row returns here, after the cache row has already been handled.
    val historyItem = fragment.binding.setView.findItem(historyId) ?: return
    val historyCount = AppHolder.instance.historyDao()
        .count()
        .toString()

    historyItem.setEndText(historyCount)

    withContext(Dispatchers.Main) {
        fragment.binding.setView.refreshItem(fragment.historyId)
    }
}

/**
 * The settings rows' extra data (cache size, history count) as SettingsFragment runs it each time it
 * is started, through CoroutineHelper.runSuspend.
 */
class LoadExtraDataCoroutine(private val fragment: SettingsFragment) : suspend () -> Unit {
    override suspend fun invoke() = loadExtraData(fragment)
}
