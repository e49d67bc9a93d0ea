/*
 * Coroutine body that removes one tracker subscription. It deletes the subscription row by id,
 * deletes the trackers owned by that id, then asks the view model to reload both its subscription
 * list and its tracker list. Each start goes through create, which builds a fresh copy carrying
 * the same id and view model. invokeSuspend then runs all steps in one pass without suspending.
 */
package app.viewmodel;

import android.database.sqlite.SQLiteDatabase;

import app.data.AppHolder;
import app.subscription.SubscriptionStore;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.jason.downloader.vm.TrackerSubscribeViewModel$removeTrackerSubscribe$1", f = "TrackerSubscribeViewModel.kt", l = {}, m = "invokeSuspend")
public final class RemoveTrackerSubscribeAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String trackerId;

    public final TrackerSubscribeViewModel viewModel;

    // The completion passed here is the continuation that is resumed once the body finishes.
    public RemoveTrackerSubscribeAction(String str, TrackerSubscribeViewModel trackerSubscribeViewModel, kotlin.coroutines.Continuation<? super RemoveTrackerSubscribeAction> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.trackerId = str;
        this.viewModel = trackerSubscribeViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new RemoveTrackerSubscribeAction(this.trackerId, this.viewModel, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for this start and runs it at once with Unit as the resume
        // value.
        return ((RemoveTrackerSubscribeAction) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine is resumed with a failure result, so neither delete runs.
        kotlin.ResultKt.throwOnFailure(obj);
        String id = this.trackerId;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        SubscriptionStore subscribeDao = SubscriptionStore.Companion.getInstance();
        SQLiteDatabase sQLiteDatabase = subscribeDao.database;
        // With no open database the subscribe row stays, yet the tracker delete and both reloads
        // below still run.
        if (sQLiteDatabase != null) {
            // The id is bound to the placeholder as an argument rather than written into the SQL
            // text.
            sQLiteDatabase.execSQL("DELETE FROM subscribe WHERE id = ?", new Object[]{id});
        }
        // Runs after the row delete and before the reloads, so both reloads read data with this id
        // already removed.
        AppHolder.Companion.getInstance().trackerDao().deleteByOwner(this.trackerId);
        this.viewModel.loadTrackerSubscribes();
        // Each reload launches its own coroutine and returns at once. The fresh lists arrive
        // later, in either order, through subscribes and trackers.
        this.viewModel.loadTrackers();
        return kotlin.Unit.INSTANCE;
    }
}
