/*
 * The coroutine body that starts the service's TaskServer. OnCreateWorker launches a fresh
 * instance of it on the IO dispatcher. invokeSuspend runs once with no suspension point, so it
 * finishes as soon as start returns or throws.
 */
package com.jason.downloader.service;

import com.nmmedit.protect.NativeUtil;

import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.jason.downloader.service.TaskService$onCreate$1$1", f = "TaskService.kt", l = {}, m = "invokeSuspend")
public final class OnCreateInnerWorker extends SuspendLambda implements Function2<Object, Object, Object> {

    static {
        NativeUtil.classesInit0(146);
    }

    // The service whose downloadScope is started; set once in the constructor.
    public final TaskService this$0;

    public OnCreateInnerWorker(TaskService taskService, Continuation<? super OnCreateInnerWorker> completion) {
        super(2, (Continuation) completion);
        this.this$0 = taskService;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new OnCreateInnerWorker(this.this$0, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a new instance through create, so every run has its own state, and runs
        // it at once with Unit as the initial result.
        return ((OnCreateInnerWorker) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the coroutine was resumed with a failure, before any work is done.
        ResultKt.throwOnFailure($result);
        // The LAN API (TaskServer, port 22022); a port in use leaves the service running without it.
        try {
            this.this$0.downloadScope.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
