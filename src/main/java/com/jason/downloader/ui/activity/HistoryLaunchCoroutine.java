package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

import java.util.List;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.jason.downloader.ui.activity.HistoryActivity$launchHistories$1", f = "HistoryActivity.kt", l = 80, m = "invokeSuspend")
public final class HistoryLaunchCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * histories is a field rather than a local so the list survives suspension. label records
     * where invokeSuspend resumes.
     */
    public List histories;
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
    public final native kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion);

    @Override
    public final native Object invoke(Object scope, Object continuation);

    @Override
    public final native Object invokeSuspend(Object result);
}
