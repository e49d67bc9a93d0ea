/*
 * Runs as a two-argument suspend lambda taking the flow collector and a continuation. invoke
 * builds a fresh instance through create, storing the collector in it, then runs invokeSuspend.
 * label records how far the body has got: 0 before the emitTaskInfo call and 1 after it.
 */
package app.torrent2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of TaskManager's tasks flow: emits the status of every task once a second
 * (emitTaskInfo), for as long as the flow is collected.
 */
public final class TaskFlowBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TaskManager owner;
    public int label;
    /**
     * Set by create from the value that invoke receives, and cast to FlowCollector when
     * emitTaskInfo is called.
     */
    public Object collector;

    public TaskFlowBlock(TaskManager owner, Continuation<? super TaskFlowBlock> completion) {
        super(2, (Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        TaskFlowBlock block = new TaskFlowBlock(this.owner, (Continuation) completion);
        block.collector = value;
        return (Continuation<Unit>) (Continuation) block;
    }

    @Override
    public final Object invoke(Object collector, Object completion) {
        return ((TaskFlowBlock) (Object) create(collector, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            // label is set to 1 before the call, so if emitTaskInfo suspends, the resumed
            // invocation goes to the else branch instead of starting a second emitTaskInfo.
            this.label = 1;
            Object emitted = TaskInfoEmitterKt.emitTaskInfo((FlowCollector) this.collector, this.owner, this);
            if (emitted == suspended) {
                return suspended;
            }
        } else {
            // On resumption this rethrows a failure passed in from emitTaskInfo; otherwise the
            // block finishes with Unit.
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
