package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

/**
 * The empty l list records no suspension points for this body.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.jason.downloader.ui.activity.DownloadSetActivity$initView$2$19", f = "DownloadSetActivity.kt", l = {}, m = "invokeSuspend")
public final class InitViewSuspendAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DownloadSetActivity activity;

    static {
        NativeUtil.classesInit0(75);
    }

    public InitViewSuspendAction(DownloadSetActivity activity, kotlin.coroutines.Continuation<? super InitViewSuspendAction> continuation) {
        // Arity 2 matches invoke(scope, continuation). The continuation goes to the superclass,
        // which resumes the caller when the body finishes.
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
