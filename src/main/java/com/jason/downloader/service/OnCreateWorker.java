/*
 * The main coroutine body of TaskService. On its first step it launches OnCreateInnerWorker and
 * then suspends while the saved downloads are restored. The label field records that step, so a
 * resumption only checks the result. The child is launched in a scope built from this coroutine's
 * own context, so cancelling the job that TaskService.onCreate keeps also cancels it.
 */
package com.jason.downloader.service;

import com.nmmedit.protect.NativeUtil;

import app.server2.RestoreDownloadsCoroutine;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.jason.downloader.service.TaskService$onCreate$1", f = "TaskService.kt", l = 81, m = "invokeSuspend")
public final class OnCreateWorker extends SuspendLambda implements Function2<Object, Object, Object> {

    static {
        NativeUtil.classesInit0(63);
    }

    /**
     * Resume point: 0 before the first step, 1 once restoreDownloads has been called.
     */
    public int label;

    public final TaskService this$0;

    public OnCreateWorker(TaskService taskService, Continuation<? super OnCreateWorker> completion) {
        super(2, (Continuation) completion);
        this.this$0 = taskService;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new OnCreateWorker(this.this$0, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((OnCreateWorker) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The marker a suspending call returns when it has not finished yet.
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure($result);
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(getContext()), Dispatchers.getIO(), CoroutineStart.DEFAULT, new OnCreateInnerWorker(this.this$0, null));
            // Set before the suspending call. When restoreDownloads resumes this continuation,
            // invokeSuspend then takes the else branch instead of launching the server again.
            this.label = 1;
            Object restored = new RestoreDownloadsCoroutine(this.this$0).restoreDownloads(this);
            // Not finished: hand the marker up; the outcome arrives later as $result.
            if (restored == suspended) {
                return suspended;
            }
        } else {
            // Second entry after the restore resumed: a failed restore is rethrown here, otherwise
            // the body ends with Unit.
            ResultKt.throwOnFailure($result);
        }
        return Unit.INSTANCE;
    }
}
