package app.ui.handlers

import app.database.AppHolder
import com.jason.downloader.ui.activity.HistoryActivity
import com.jason.libtorrent.room.data.HistoryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HistoryRemoveCoroutine(
    private val entity: HistoryEntity,
    private val activity: HistoryActivity
) {

    suspend fun run() {
        AppHolder.instance.historyDao().delete(entity)
        AppHolder.instance.historyDao().count()
        withContext(Dispatchers.Main) {
            activity.launchHistories()
        }
    }
}
