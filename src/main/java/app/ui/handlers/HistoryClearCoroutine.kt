package app.ui.handlers

import app.database.AppHolder
import com.jason.downloader.ui.activity.HistoryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HistoryClearCoroutine(
    private val activity: HistoryActivity
) {
    suspend fun run() {
        AppHolder.instance.historyDao().clear()
        AppHolder.instance.historyDao().count()
        withContext(Dispatchers.Main) {
            activity.launchHistories()
        }
    }
}
