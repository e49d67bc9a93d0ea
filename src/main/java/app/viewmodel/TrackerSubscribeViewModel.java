/*
 * Backs a tracker subscription screen with four LiveData streams: subscriptions as Option rows,
 * the distinct tracker strings, a per-row TrackerState and an error text. loadTrackerSubscribes
 * and loadTrackers each launch a coroutine in the view model scope on the IO dispatcher. That
 * coroutine reads the stored data, sorts it and posts the result, so observers get it on the main
 * thread. The two loads run independently and may finish in either order, and both are cancelled
 * with the view model scope when the view model is cleared.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.data.AppHolder;
import app.server2.ValueComparator;
import app.subscription.SubscriptionStore;
import app.model.Option;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class TrackerSubscribeViewModel extends ViewModel {
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    /**
     * Carries a row's position and id together with its subscribed flag.
     */
    public final MutableLiveData<TrackerState> status = new MutableLiveData<>();

    /**
     * Posted by LoadSubscribesCoroutine with one Option per stored subscription.
     */
    public final MutableLiveData<List<Option>> subscribes = new MutableLiveData<>();

    /**
     * Posted by LoadTrackersCoroutine with the distinct tracker strings in ascending order.
     */
    public final MutableLiveData<List<String>> trackers = new MutableLiveData<>();
    /**
     * Returns as soon as the coroutine is launched; the list arrives later through subscribes. Two
     * calls start two loads, and whichever posts last is the value kept.
     */
    final public void loadTrackerSubscribes() {
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadSubscribesCoroutine(null));
    }

    /**
     * Follows the same pattern as loadTrackerSubscribes, but feeds trackers instead.
     */
    public final void loadTrackers() {
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadTrackersCoroutine(null));
    }

    public static final class TrackerState {
        public final String id;

        public final int position;

        public final boolean subscribed;

        /**
         * Position comes first, then id and subscribed flag; a null id throws.
         */
        public TrackerState(int i, String str, boolean z) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "id");
            this.id = str;
            this.subscribed = z;
            this.position = i;
        }
    }

    /**
     * Inner class so it can reach subscribes on the enclosing view model. The null completion
     * given at launch is replaced, because create makes a fresh instance with the real completion
     * for each start.
     */
    @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.jason.downloader.vm.TrackerSubscribeViewModel$loadTrackerSubscribes$1", f = "TrackerSubscribeViewModel.kt", l = {}, m = "invokeSuspend")
    final class LoadSubscribesCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        LoadSubscribesCoroutine(kotlin.coroutines.Continuation<? super LoadSubscribesCoroutine> completion) {
            super(2, (kotlin.coroutines.Continuation) completion);
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new LoadSubscribesCoroutine((kotlin.coroutines.Continuation) completion);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ((LoadSubscribesCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // Rethrows if the coroutine is resumed with a failure result.
            kotlin.ResultKt.throwOnFailure(obj);
            // Builds one Option per stored subscription, in the order set by ValueComparator: its
            // id as name, its url as description, its update date as timestamp.
            MutableLiveData<List<Option>> liveData = TrackerSubscribeViewModel.this.subscribes;
            ArrayList<Option> list = new ArrayList<>();
            // Reads all subscriptions once and sorts them into a new list, then walks that list in
            // order.
            for (SubscriptionStore.Subscription subscribe : (List<SubscriptionStore.Subscription>) kotlin.collections.CollectionsKt.sortedWith(SubscriptionStore.Companion.getInstance().subscriptions(), new ValueComparator<>())) {
                Option option = new Option();
                option.name = subscribe.id;
                option.description = subscribe.url;
                option.timestamp = subscribe.updateDate;
                // Queries the tracker store once per subscription, so ten subscriptions mean ten
                // extra queries. The result is stored in version.
                option.version = AppHolder.Companion.getInstance().trackerDao().countByOwner(subscribe.id);
                list.add(option);
            }
            // Posted once for the whole list after the loop; an empty store posts an empty list.
            liveData.postValue(list);
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Inner class with access to trackers; it uses the same create and invoke flow as
     * LoadSubscribesCoroutine.
     */
    @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.jason.downloader.vm.TrackerSubscribeViewModel$loadTrackers$1", f = "TrackerSubscribeViewModel.kt", l = {}, m = "invokeSuspend")
    final class LoadTrackersCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        public LoadTrackersCoroutine(kotlin.coroutines.Continuation<? super LoadTrackersCoroutine> completion) {
            super(2, (kotlin.coroutines.Continuation) completion);
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new LoadTrackersCoroutine((kotlin.coroutines.Continuation) completion);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ((LoadTrackersCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            kotlin.ResultKt.throwOnFailure(obj);
            // Sorts the distinct trackers into a new list in ascending string order, for example
            // "a" before "b", and posts that list.
            trackers.postValue((List) kotlin.collections.CollectionsKt.sortedWith(AppHolder.Companion.getInstance().trackerDao().getDistinctTrackers(), new Comparator() {
                @Override
                public final int compare(Object obj2, Object obj3) {
                    // compareValues orders null before any non-null string, so a null entry sorts
                    // first instead of throwing.
                    return kotlin.comparisons.ComparisonsKt.compareValues((String) obj2, (String) obj3);
                }
            }));
            return kotlin.Unit.INSTANCE;
        }
    }
}
