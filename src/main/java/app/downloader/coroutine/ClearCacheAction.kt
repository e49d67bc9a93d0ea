package app.downloader.coroutine

import android.content.Context
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Deletes the app's cache directories off the main thread; ClearCacheTask then resets the row.
 */
class ClearCacheAction(private val fragment: SettingsFragment, private val context: Context) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            ClearCacheTask(context, fragment).run()
        }
    }
}
