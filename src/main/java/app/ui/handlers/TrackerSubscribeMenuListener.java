/*
 * Menu click handler that refreshes tracker subscriptions by launching UpdateSubscribesCoroutine
 * in the view model's scope on the IO dispatcher.
 */
package app.ui.handlers;

import android.view.MenuItem;

import androidx.lifecycle.ViewModelKt;

import com.jason.downloader.ui.activity.TrackerSubscribeActivity;

import app.viewmodel.TrackerSubscribeViewModel;
import app.viewmodel.UpdateSubscribesCoroutine;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class TrackerSubscribeMenuListener implements MenuItem.OnMenuItemClickListener {
    public final TrackerSubscribeActivity activity;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        TrackerSubscribeActivity subscribeActivity = this.activity;

        // The activity's trackerAdapter field holds the TrackerSubscribeViewModel used here.
        TrackerSubscribeViewModel viewModel = subscribeActivity.trackerAdapter;
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdateSubscribesCoroutine(viewModel, null));
        // Returning true marks the click handled; the update keeps running in viewModelScope after
        // this returns.
        return true;
    }

    public TrackerSubscribeMenuListener(TrackerSubscribeActivity activity) {
        this.activity = activity;
    }
}
