/*
 * Deletes the app's external and internal cache directories, then switches to the main dispatcher
 * to show a toast and reset the fragment's clear-cache row to "0 B" and redraw it. The deletes run
 * on whichever dispatcher calls run.
 */
package app.downloader.coroutine

import android.content.Context
import app.device.StorageHelper
import app.torrent.ToastUtilsKt.showContextToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearCacheTask internal constructor(
    private val context: Context?,
    private val settingsFragment: SettingsFragment
) {

    suspend fun run() {
        val context = context
        StorageHelper.delete(context?.externalCacheDir)
        StorageHelper.delete(context?.cacheDir)
        // Toast and view changes must happen on the main thread, so only this block changes
        // dispatcher.
        withContext(Dispatchers.Main) {
            showContextToast(context, "已清理缓存")
            val binding = SettingsFragment.getBinding(settingsFragment)
            val clearCacheItem = binding.setView
            val clearCacheId = settingsFragment.clearCacheId
            val item = clearCacheItem.findItem(clearCacheId)
            // If no row carries clearCacheId, the text change is skipped, but refreshItem is still
            // called.
            if (item != null) {
                item.endText = "0 B"
            }
            val binding2 = SettingsFragment.getBinding(settingsFragment)
            val clearCacheItem2 = binding2.setView
            val clearCacheId2 = settingsFragment.clearCacheId
            clearCacheItem2.refreshItem(clearCacheId2)
        }
    }
}
