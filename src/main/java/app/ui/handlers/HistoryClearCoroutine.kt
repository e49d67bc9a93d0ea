/*
 * Deletes every history row through the DAO, then switches to the main dispatcher so the activity
 * reloads its history list. The class is also a suspend (CoroutineScope) -> Unit, so an instance
 * can go straight to a coroutine builder, with invoke delegating to run.
 */
package app.ui.handlers

import app.data.AppHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.jason.downloader.ui.activity.HistoryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HistoryClearCoroutine(
    private val activity: HistoryActivity
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is not kept; this builds the same object as the primary
     * constructor.
     */
    constructor(activity: HistoryActivity, completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        AppHolder.instance.historyDao().clear()
        AppHolder.instance.historyDao().count()
        // The reload starts only after the clear has returned.
        withContext(Dispatchers.Main) {
            activity.launchHistories()
        }
    }
}
