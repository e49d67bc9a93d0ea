package com.jason.downloader.service;

import com.nmmedit.protect.NativeUtil;

import kotlin.Unit;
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
     * Resume point. It is 0 on first entry, so a resumed call continues after its last suspension
     * instead of starting over.
     */
    public int label;

    public final TaskService this$0;

    public OnCreateWorker(TaskService taskService, Continuation<? super OnCreateWorker> completion) {
        // Arity 2 matches invoke(scope, continuation).
        super(2, (Continuation) completion);
        this.this$0 = taskService;
    }

    @Override
    public final native Continuation<Unit> create(Object obj, Continuation<?> completion);

    @Override
    public final native Object invoke(Object scope, Object continuation);

    @Override
    public final native Object invokeSuspend(Object $result);
}
