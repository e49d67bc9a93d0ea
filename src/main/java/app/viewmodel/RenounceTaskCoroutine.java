/*
 * Suspend lambda that finds a download task by its key in the task manager's sorted list and calls
 * forceReannounce on it. It never suspends: it does one linear scan and one call, then returns
 * Unit. If no task's key matches, nothing is called. create rebuilds the lambda with the same task
 * id for a new continuation, and invoke runs it once.
 */
package app.viewmodel;

import java.util.ArrayList;
import java.util.Iterator;

import app.download.TaskDownloader;
import app.torrent2.TaskManager;
import app.utils.MediaUtilsKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.jason.downloader.vm.TaskDetailViewModel$forceRenounce$1", f = "TaskDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class RenounceTaskCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String $taskId;

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows at once if the resume value carries a failure.
        MediaUtilsKt.throwIfFailure($result);

        kotlin.Lazy instanceKey = TaskManager.lazyInstance;
        ArrayList<TaskDownloader> list = TaskManager.InstanceHolder.getInstance().getSortedTasks();
        String id = this.$taskId;
        // 按任务标识查找下载任务，找到后强制重新汇报
        Iterator<TaskDownloader> iterator = list.iterator();
        Object found;
        // The first task whose taskKey equals the id is taken. areEqual treats two nulls as equal,
        // so a null id can match a task with a null key.
        while (true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            Object next = iterator.next();
            TaskDownloader fileDownloader = (TaskDownloader) next;
            if (kotlin.jvm.internal.Intrinsics.areEqual(fileDownloader.taskKey, id)) {
                found = next;
                break;
            }
        }
        TaskDownloader task = (TaskDownloader) found;
        // A missing task is skipped without any error reaching the caller.
        if (task != null) {
            task.forceReannounce();
        }
        return kotlin.Unit.INSTANCE;
    }

    public RenounceTaskCoroutine(String taskId, kotlin.coroutines.Continuation<? super RenounceTaskCoroutine> $completion) {
        // 2 is the arity of this lambda.
        super(2, (kotlin.coroutines.Continuation) $completion);
        $taskId = taskId;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> paCreate) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new RenounceTaskCoroutine($taskId, (kotlin.coroutines.Continuation) paCreate);
    }

    @Override
    public final Object invoke(Object p0, Object paInvoke) {
        // Each call makes a new instance through create and runs it with Unit as the resume value.
        return ((RenounceTaskCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) p0, (kotlin.coroutines.Continuation) paInvoke)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

}
