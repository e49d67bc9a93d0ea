package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.data.AppHolder;
import app.db.SubscribeComparator;
import app.db.SubscribeDao;
import app.model.Option;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class TrackerSubscribeViewModel extends ViewModel {
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public final MutableLiveData<TrackerState> status = new MutableLiveData<>();

    public final MutableLiveData<List<Option>> subscribes = new MutableLiveData<>();

    public final MutableLiveData<List<String>> trackers = new MutableLiveData<>();
    /**
     * Both loads start in viewModelScope, so they are cancelled when this view model is cleared.
     * Each call starts a separate coroutine, and overlapping calls may post in either order.
     */
    final public void loadTrackerSubscribes() {
        a2.b_2.j(ViewModelKt.getViewModelScope(this), q6.m0.b, 0, new LoadSubscribesCoroutine(null), 2);
    }

    public final void loadTrackers() {
        a2.b_2.j(ViewModelKt.getViewModelScope(this), q6.m0.b, 0, new LoadTrackersCoroutine(null), 2);
    }

    public static final class TrackerState {
        public final String id;

        public final int position;

        public final boolean subscribed;

        /**
         * The argument order is (position, id, subscribed), which differs from the field order.
         * Swapping the two trailing arguments would not compile, but the order still needs care.
         */
        public TrackerState(int i, String str, boolean z) {
            i6.i_2.e(str, "id");
            this.id = str;
            this.subscribed = z;
            this.position = i;
        }
    }

    @b6.e_2(c = "com.jason.downloader.vm.TrackerSubscribeViewModel$loadTrackerSubscribes$1", f = "TrackerSubscribeViewModel.kt", l = {}, m = "invokeSuspend")
    final class LoadSubscribesCoroutine extends b6.i_2 implements h6.p_2 {
        LoadSubscribesCoroutine(z5.d_2<? super LoadSubscribesCoroutine> completion) {
            super(2, (z5.d_2) completion);
        }

        @Override
        public final z5.d_2<v5.i_2> create(Object obj, z5.d_2<?> completion) {
            return (z5.d_2<v5.i_2>) (z5.d_2) new LoadSubscribesCoroutine((z5.d_2) completion);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ((LoadSubscribesCoroutine) (Object) create((q6.a0_2) obj, (z5.d_2) obj2)).invokeSuspend(v5.i_2.a);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            c.l_2.H(obj);
            // Builds one Option per stored subscription, in the order set by SubscribeComparator,
            // and copies id, name and lastUpdate across.
            MutableLiveData<List<Option>> liveData = TrackerSubscribeViewModel.this.subscribes;
            ArrayList<Option> list = new ArrayList<>();
            for (SubscribeDao.Subscribe subscribe : (List<SubscribeDao.Subscribe>) w5.k_2.F(SubscribeDao.Companion.getInstance().getSubscribes(), new SubscribeComparator<>())) {
                Option option = new Option();
                option.id = subscribe.id;
                option.name = subscribe.name;
                option.lastUpdate = subscribe.lastUpdate;
                // One count query runs per subscription on top of the list query, so 5
                // subscriptions cost 6 database reads.
                option.trackerCount = AppHolder.Companion.getInstance().trackerDao().countBySubscribe(subscribe.id);
                list.add(option);
            }
            // postValue lets this run off the main thread. The whole list replaces the previous
            // value in one post, and it is empty when no subscriptions are stored.
            liveData.postValue(list);
            return v5.i_2.a;
        }
    }

    @b6.e_2(c = "com.jason.downloader.vm.TrackerSubscribeViewModel$loadTrackers$1", f = "TrackerSubscribeViewModel.kt", l = {}, m = "invokeSuspend")
    final class LoadTrackersCoroutine extends b6.i_2 implements h6.p_2 {
        public LoadTrackersCoroutine(z5.d_2<? super LoadTrackersCoroutine> completion) {
            super(2, (z5.d_2) completion);
        }

        @Override
        public final z5.d_2<v5.i_2> create(Object obj, z5.d_2<?> completion) {
            return (z5.d_2<v5.i_2>) (z5.d_2) new LoadTrackersCoroutine((z5.d_2) completion);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ((LoadTrackersCoroutine) (Object) create((q6.a0_2) obj, (z5.d_2) obj2)).invokeSuspend(v5.i_2.a);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            c.l_2.H(obj);
            // The tracker strings from the DAO are passed along with a String comparator, and the
            // result is posted as one list through postValue.
            trackers.postValue((List) w5.k_2.F(AppHolder.Companion.getInstance().trackerDao().getTrackers(), new Comparator() {
                @Override
                public final int compare(Object obj2, Object obj3) {
                    return h.a_2.b((String) obj2, (String) obj3);
                }
            }));
            return v5.i_2.a;
        }
    }
}
