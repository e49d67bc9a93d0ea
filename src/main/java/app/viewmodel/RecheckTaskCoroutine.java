package app.viewmodel;

import java.util.ArrayList;
import java.util.Iterator;

import app.download.TaskDownloader;
import app.torrent2.TaskManager;
import app.utils.MediaUtilsKt;

@b6.e_2(c = "com.jason.downloader.vm.TaskDetailViewModel$forceRecheck$1", f = "TaskDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class RecheckTaskCoroutine extends b6.i_2 implements h6.p_2 {
    public final String $taskId;

    @Override
    public final Object invokeSuspend(Object $result) {
        MediaUtilsKt.throwIfFailure($result);

        v5.g_2 instanceKey = TaskManager.lazyInstance;
        ArrayList<TaskDownloader> list = TaskManager.InstanceHolder.getInstance().getSortedTasks();
        String id = this.$taskId;
        // 按任务标识查找下载任务，找到后强制重新校验
        Iterator<TaskDownloader> iterator = list.iterator();
        Object found;
        // Stops at the first task whose taskKey passes the check against id. Later tasks with the
        // same key are not rechecked.
        while (true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            Object next = iterator.next();
            TaskDownloader fileDownloader = (TaskDownloader) next;
            if (i6.i_2.a(fileDownloader.taskKey, id)) {
                found = next;
                break;
            }
        }
        TaskDownloader task = (TaskDownloader) found;
        // An unknown id is ignored silently; nothing is reported.
        if (task != null) {
            task.forceRecheck();
        }
        return v5.i_2.a;
    }

    public RecheckTaskCoroutine(String taskId, z5.d_2<? super RecheckTaskCoroutine> $completion) {
        super(2, (z5.d_2) $completion);
        $taskId = taskId;
    }

    @Override
    public final z5.d_2<v5.i_2> create(Object obj, z5.d_2<?> paCreate) {
        // Each call builds a fresh instance that carries the same task id.
        return (z5.d_2<v5.i_2>) (z5.d_2) new RecheckTaskCoroutine($taskId, (z5.d_2) paCreate);
    }

    @Override
    public final Object invoke(Object p0, Object paInvoke) {
        // Creates a new instance and runs its body at once with the unit value.
        return ((RecheckTaskCoroutine) (Object) create((q6.a0_2) p0, (z5.d_2) paInvoke)).invokeSuspend(v5.i_2.a);
    }

}
