/*
 * The IO-side step of launchHistories. It reads the history rows from the DAO and hands them to
 * HistoryInsertCoroutine on the main dispatcher. It is a two-state suspend lambda: label 0 does
 * the read and the switch, and label 1 is the resume after withContext returns.
 */
package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

import app.data.AppHolder;

import java.util.List;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.jason.downloader.ui.activity.HistoryActivity$launchHistories$1", f = "HistoryActivity.kt", l = 80, m = "invokeSuspend")
public final class HistoryLaunchCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Holds the rows across the suspension at withContext.
     */
    public List histories;
    /**
     * 0 on first entry and 1 after the main-thread step has been started.
     */
    public int label;
    public final HistoryActivity activity;

    static {
        NativeUtil.classesInit0(16);
    }

    public HistoryLaunchCoroutine(HistoryActivity activity, kotlin.coroutines.Continuation<? super HistoryLaunchCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new HistoryLaunchCoroutine(this.activity, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HistoryLaunchCoroutine) (Object) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The marker that the coroutine machinery uses to mean suspended.
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            kotlin.ResultKt.throwOnFailure(result);
            // Runs on the IO dispatcher chosen in launchHistories, so the database read stays off
            // the main thread.
            this.histories = AppHolder.Companion.getInstance().historyDao().get();
            // The label is set before the suspending call, so a resume lands in the else branch
            // instead of reading again.
            this.label = 1;
            Object shown = kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getMain(),
                    new HistoryInsertCoroutine(this.activity, this.histories, null), this);
            // If withContext suspended, the marker goes back up. The framework then calls
            // invokeSuspend again with label 1 once the main-thread step ends.
            if (shown == suspended) {
                return suspended;
            }
        } else {
            // On resume, only a failed result needs handling; the rows are already shown.
            kotlin.ResultKt.throwOnFailure(result);
        }
        return kotlin.Unit.INSTANCE;
    }
}
