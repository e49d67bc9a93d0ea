package app.viewmodel

import app.subscribe.SubscribeRepository
import app.subscribe.SubscribeResultBlock
import app.utils.CoroutineUtils
import app.viewmodel.TrackerSubscribeViewModel.TrackerState
import kotlinx.coroutines.runBlocking

/**
 * Subscribes, reloads the subscribe list, waits 1000 ms, posts the result message, then runs the
 * result block to reload both lists and post the TrackerState.
 */
suspend fun TrackerSubscribeViewModel.addSubscribeCoroutine(url: String) {
    val subscribeResult = SubscribeRepository.subscribe(url, true, null)
    runBlocking {
        loadTrackerSubscribes()
    }
    CoroutineUtils.delay(1000)
    errorMessage.postValue(subscribeResult.message)
    CoroutineUtils.run(
        SubscribeResultBlock(subscribeResult, true) { isSuccess, id, position ->
            loadTrackers()
            loadTrackerSubscribes()
            status.postValue(
                TrackerState(
                    id = id, subscribed = isSuccess, position = position
                )
            )
        }
    )
}
