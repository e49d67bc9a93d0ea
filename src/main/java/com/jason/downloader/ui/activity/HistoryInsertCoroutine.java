/*
 * The main-thread step of the history load. HistoryLaunchCoroutine passes it the rows it read and
 * runs it with withContext on the main dispatcher. It replaces the adapter's items wholesale and
 * switches the state layout between the empty view and the content.
 */
package com.jason.downloader.ui.activity;

import com.jason.libtorrent.room.data.HistoryEntity;
import com.nmmedit.protect.NativeUtil;

import java.util.List;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.jason.downloader.ui.activity.HistoryActivity$launchHistories$1$1$1", f = "HistoryActivity.kt", l = {}, m = "invokeSuspend")
public final class HistoryInsertCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final HistoryActivity activity;
    public final List<HistoryEntity> histories;

    static {
        NativeUtil.classesInit0(179);
    }

    // Keeps the activity and the rows that were read. The list is used as given, not copied.
    public HistoryInsertCoroutine(HistoryActivity activity, List<HistoryEntity> list,
            kotlin.coroutines.Continuation<? super HistoryInsertCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.activity = activity;
        this.histories = list;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        // Each run gets a fresh instance that carries the same activity and rows, as SuspendLambda
        // requires.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new HistoryInsertCoroutine(this.activity, this.histories, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HistoryInsertCoroutine) (Object) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure.
        kotlin.ResultKt.throwOnFailure(result);
        // Clearing first stops a reload from adding duplicates: with 3 rows shown and 3 rows
        // reloaded, the list would otherwise hold 6.
        this.activity.historyAdapter.clear();
        this.activity.historyAdapter.getItems().addAll(this.histories);
        // A full redraw, since the whole list was replaced.
        this.activity.historyAdapter.notifyDataSetChanged();
        // A history of 0 rows shows the empty state instead of a blank list.
        if (this.histories.isEmpty()) {
            this.activity.getBinding().stateLayout.showEmpty(null, null);
        } else {
            this.activity.getBinding().stateLayout.showContent();
        }
        return kotlin.Unit.INSTANCE;
    }
}
