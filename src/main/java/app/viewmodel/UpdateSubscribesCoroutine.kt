package app.viewmodel

import app.server2.ValueComparator
import app.subscription.SubscriptionStore
import app.tracker.SubscribeTask
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches every subscription again, one after the other, each marked as updating until its
 * result is posted; then reloads the trackers.
 */
class UpdateSubscribesCoroutine(
    private val viewModel: TrackerSubscribeViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (subscription in SubscriptionStore.instance.subscriptions().sortedWith(ValueComparator<Any>())) {
            viewModel.errorMessage.postValue(subscription.id)
            SubscribeTask(subscription, false) { subscribed, id, count ->
                viewModel.status.postValue(TrackerSubscribeViewModel.TrackerState(count, id, subscribed))
            }.run()
        }
        viewModel.loadTrackers()
    }
}
