/*
 * Coroutine body that finds a download task by key among TaskManager's sorted tasks. It starts the
 * task with start2 when its status is PAUSED and calls stop otherwise. An unknown key changes
 * nothing.
 */
package app.viewmodel;

import java.util.ArrayList;
import java.util.Iterator;

import app.torrent2.TaskManager;
import app.download.TaskDownloader;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import torrent.TorrentStatus;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@DebugMetadata(
   c = "com.example.downloader.vm.TaskDetailViewModel$toggleTaskStatus$1",
   f = "TaskDetailViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ToggleTaskStatusContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      kotlin.Lazy lazy = TaskManager.lazyInstance;
      ArrayList<TaskDownloader> tasks = TaskManager.InstanceHolder.getInstance().getSortedTasks();
      String taskId = this.taskId;
      Iterator<TaskDownloader> iterator = tasks.iterator();

      TaskDownloader found;
      // Linear search that leaves found as the first task whose taskKey equals taskId, or null
      // once the list runs out; with tasks keyed 1 and 2 and taskId 2, the first is passed over
      // and the second is returned.
      do {
         if (!iterator.hasNext()) {
            found = null;
            break;
         }
         found = iterator.next();
      } while (!Intrinsics.areEqual(found.taskKey, taskId));

      TaskDownloader b = found;
      if (b != null) {
         if (b.getStatus() == TorrentStatus.State.PAUSED) {
            b.start2();
         } else {
            b.stop();
         }
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ToggleTaskStatusContinuation(this.taskId, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((ToggleTaskStatusContinuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   public ToggleTaskStatusContinuation(String taskId, Continuation completion) {
      super(2, completion);
      this.taskId = taskId;
   }

   public final String taskId;
}
