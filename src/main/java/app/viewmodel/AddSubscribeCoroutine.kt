/*
 * Adds a tracker subscription for url, reloads the subscription list, posts the result message
 * after one second, then runs a SubscribeTask on the new subscription. The task's callback reloads
 * both lists and reports the outcome. AddSubscribeCoroutine exposes the same work as a suspend
 * lambda over a CoroutineScope.
 */
package app.viewmodel

import app.subscribe.SubscribeRepository
import app.tracker.SubscribeTask
import app.viewmodel.TrackerSubscribeViewModel.TrackerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.Continuation

suspend fun TrackerSubscribeViewModel.addSubscribeCoroutine(url: String) {
    val subscribeResult = SubscribeRepository.subscribe(url, true, null)
    // runBlocking blocks this coroutine's thread until the list reload finishes, so the reload
    // always happens before the delay and message post.
    runBlocking {
        loadTrackerSubscribes()
    }
    delay(1000)
    errorMessage.postValue(subscribeResult.message)
    (
        SubscribeTask(subscribeResult.subscription, true) { isSuccess, id, position ->
            loadTrackers()
            loadTrackerSubscribes()
            // Posts the callback's position, id and success flag as one TrackerState for
            // observers.
            status.postValue(
                TrackerState(
                    position, id, isSuccess
                )
            )
        }
    ).run()
}

/**
 * The coroutine SubscribeUrlValidator launches: adds the subscription at url and fetches it.
 */
class AddSubscribeCoroutine(
    private val url: String,
    private val viewModel: TrackerSubscribeViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.addSubscribeCoroutine(url)
}
