package app.viewmodel;

import android.database.sqlite.SQLiteDatabase;

import app.data.AppHolder;
import app.db.SubscribeDao;

@b6.e_2(c = "com.jason.downloader.vm.TrackerSubscribeViewModel$removeTrackerSubscribe$1", f = "TrackerSubscribeViewModel.kt", l = {}, m = "invokeSuspend")
public final class RemoveTrackerSubscribeAction extends b6.i_2 implements h6.p_2 {
    public final String trackerId;

    public final TrackerSubscribeViewModel viewModel;

    public RemoveTrackerSubscribeAction(String str, TrackerSubscribeViewModel trackerSubscribeViewModel, z5.d_2<? super RemoveTrackerSubscribeAction> completion) {
        super(2, (z5.d_2) completion);
        this.trackerId = str;
        this.viewModel = trackerSubscribeViewModel;
    }

    @Override
    public final z5.d_2<v5.i_2> create(Object obj, z5.d_2<?> completion) {
        return (z5.d_2<v5.i_2>) (z5.d_2) new RemoveTrackerSubscribeAction(this.trackerId, this.viewModel, (z5.d_2) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveTrackerSubscribeAction) (Object) create((q6.a0_2) obj, (z5.d_2) obj2)).invokeSuspend(v5.i_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        c.l_2.H(obj);
        String id = this.trackerId;
        i6.i_2.e(id, "id");
        SubscribeDao subscribeDao = SubscribeDao.Companion.getInstance();
        SQLiteDatabase sQLiteDatabase = subscribeDao.database;
        // The subscription row is deleted only when the DAO's database is non-null, but the
        // tracker delete below always runs.
        if (sQLiteDatabase != null) {
            // The id is a bound argument, so it needs no quoting.
            sQLiteDatabase.execSQL("DELETE FROM subscribe WHERE id = ?", new Object[]{id});
        }
        AppHolder.Companion.getInstance().trackerDao().deleteBySubscribe(this.trackerId);
        // The reloads run after both deletes. Each reload starts its own coroutine instead of
        // running inside this one.
        this.viewModel.loadTrackerSubscribes();
        this.viewModel.loadTrackers();
        return v5.i_2.a;
    }
}
