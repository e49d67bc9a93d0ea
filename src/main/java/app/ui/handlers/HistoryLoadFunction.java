/*
 * Each invoke launches a new HistoryClearCoroutine on the main dispatcher inside the
 * HistoryActivity's lifecycle scope and returns Unit right away, without waiting for the coroutine
 * to finish.
 */
package app.ui.handlers;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import com.jason.downloader.ui.activity.HistoryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Launches the history coroutine in the activity's lifecycle scope.
public final class HistoryLoadFunction extends Lambda implements Function0 {
    public final HistoryActivity activity;

    public HistoryLoadFunction(HistoryActivity historyActivity) {
        super(0);
        this.activity = historyActivity;
    }


    @Override
    public final Object invoke() {
        HistoryClearCoroutine historyClearCoroutine = new HistoryClearCoroutine(activity, null);
        // The lifecycle scope ties the coroutine to the activity, so it is cancelled when the
        // activity is destroyed; CoroutineStart.DEFAULT schedules it immediately.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, historyClearCoroutine);
        return Unit.INSTANCE;
    }
}
