package app.viewmodel

import app.tracker.SubscribeTask
import app.tracker.TrackerFilter
import app.tracker.TrackerRepository
import app.utils.CoroutineUtils

class UpdateSubscribeCoroutine(
    private val trackerId: String,
    private val viewModel: TrackerSubscribeViewModel
) {
    suspend fun invoke(){
        val trackers = TrackerRepository.db().trackers().sortedWith(
            TrackerFilter()
        )
        val tracker = trackers.firstOrNull { it.id == trackerId }
        tracker ?: return

        viewModel.errorMessage.postValue(tracker.id)
        CoroutineUtils.runSubscribe(SubscribeTask(tracker, false) { subscribed, id, code ->
            viewModel.subscribes.postValue(TrackerSubscribeViewModel.TrackerState(errorMessage = code, trackId = tracker.id, isSubscribe = subscribed))
            viewModel.loadTrackers()
        })
    }
}
