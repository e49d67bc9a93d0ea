/*
 * Looks up one subscription by id, runs a SubscribeTask for it, then posts the result to
 * TrackerSubscribeViewModel and reloads the trackers.
 */
package app.viewmodel

import app.server2.ValueComparator
import app.subscription.SubscriptionStore
import app.tracker.SubscribeTask

class UpdateSubscribeCoroutine(
    private val trackerId: String,
    private val viewModel: TrackerSubscribeViewModel
) {
    suspend fun invoke(){
        // If several subscriptions share the id, the first one in this sorted order is chosen.
        val trackers = SubscriptionStore.instance.subscriptions().sortedWith(
            ValueComparator<Any>()
        )
        val tracker = trackers.firstOrNull { it.id == trackerId }
        // An unknown id returns silently, and nothing is posted.
        tracker ?: return

        viewModel.errorMessage.postValue(tracker.id)
        // The callback posts code, id and subscribed as a TrackerState, then triggers
        // loadTrackers.
        SubscribeTask(tracker, false) { subscribed, id, code ->
            viewModel.status.postValue(TrackerSubscribeViewModel.TrackerState(code, tracker.id, subscribed))
            viewModel.loadTrackers()
        }.run()
    }
}
