/*
 * DownloadSetActivity.initView starts this coroutine in the activity's lifecycle scope. It calls
 * repeatOnLifecycle with STARTED, which runs InitViewSuspendAction in a new coroutine each time
 * the activity reaches STARTED and cancels it when the activity stops. The call itself stays
 * suspended until the lifecycle is destroyed. label records the one suspension point, so a resume
 * skips the call.
 */
package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.jason.downloader.ui.activity.DownloadSetActivity$initView$2", f = "DownloadSetActivity.kt", l = 217, m = "invokeSuspend")
public final class InitViewCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0 before repeatOnLifecycle is called and 1 after it.
     */
    public int label;
    public final DownloadSetActivity activity;

    static {
        NativeUtil.classesInit0(162);
    }

    public InitViewCoroutine(DownloadSetActivity activity, kotlin.coroutines.Continuation<? super InitViewCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new InitViewCoroutine(activity, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((InitViewCoroutine) (Object) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /**
     * Each time the screen is started again, InitViewSuspendAction rereads the rows that other
     * screens change.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                // The label is set before the suspending call, so the resume at destruction lands
                // in case 1 instead of starting a second loop.
                label = 1;
                Object value = androidx.lifecycle.RepeatOnLifecycleKt.repeatOnLifecycle(activity, androidx.lifecycle.Lifecycle.State.STARTED, new InitViewSuspendAction(activity, null), this);
                // Returns the suspended marker. invokeSuspend runs again with label 1 only when
                // repeatOnLifecycle returns.
                if (value == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return value;
                }
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                break;
            // Any other label means the continuation was resumed without first being invoked.
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return kotlin.Unit.INSTANCE;
    }
}
