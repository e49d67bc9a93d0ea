/*
 * Deletes one history entity through the DAO, then asks the activity on the main dispatcher to
 * reload its histories. Because it implements suspend (CoroutineScope) -> Unit, an instance can be
 * passed to a coroutine builder, and invoke just calls run.
 */
package app.ui.handlers

import app.data.AppHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.jason.downloader.ui.activity.HistoryActivity
import com.jason.libtorrent.room.data.HistoryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HistoryRemoveCoroutine(
    private val entity: HistoryEntity,
    private val activity: HistoryActivity
) : suspend (CoroutineScope) -> Unit {
    constructor(entity: HistoryEntity, activity: HistoryActivity, completion: Continuation<*>?) : this(entity, activity)

    override suspend fun invoke(scope: CoroutineScope) = run()


    suspend fun run() {
        // The delete finishes before the reload below, so the refreshed list no longer holds
        // entity.
        AppHolder.instance.historyDao().delete(entity)
        AppHolder.instance.historyDao().count()
        withContext(Dispatchers.Main) {
            activity.launchHistories()
        }
    }
}
