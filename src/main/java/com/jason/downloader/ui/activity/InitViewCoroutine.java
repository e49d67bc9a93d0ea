package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.jason.downloader.ui.activity.DownloadSetActivity$initView$2", f = "DownloadSetActivity.kt", l = 217, m = "invokeSuspend")
public final class InitViewCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * label is the resume state of invokeSuspend. It moves past the one suspension point recorded
     * in the annotation.
     */
    public int label;
    public final DownloadSetActivity activity;

    static {
        NativeUtil.classesInit0(162);
    }

    public InitViewCoroutine(DownloadSetActivity activity, kotlin.coroutines.Continuation<? super InitViewCoroutine> continuation) {
        // Arity 2 matches invoke(scope, continuation). The continuation is handed up so the caller
        // resumes afterwards.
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
