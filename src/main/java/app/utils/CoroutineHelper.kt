package app.utils

/**
 * Runs a suspending block in the caller's coroutine (SettingsFragment's row data on each start).
 */
object CoroutineHelper {
    suspend fun runSuspend(suspendable: suspend () -> Unit) = suspendable()
}
