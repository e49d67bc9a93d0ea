/*
 * Coroutine body, launched on the IO dispatcher by UrlOpener.showAddTaskDialog, that turns a URL
 * and a chosen file name into a download task. It asks TaskManager to build a TaskDownloader and
 * then checks the manager for an existing tag equal to the task key. A match only shows the
 * "already exists" toast. Otherwise the task is added and the "created" toast is shown. Any
 * exception along the way is printed and shown as a toast of its toString, so a failure never
 * leaves the coroutine. Toasts use the context of the UrlOpener that launched the job.
 */
package app.downloader.coroutine2;

import app.download.TaskDownloader;
import app.torrent.ToastUtilsKt;
import app.torrent2.TaskManager;
import com.mankson.reader.R;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.jason.downloader.util.ResourceDownloadParser$addDownloadTask$1", f = "ResourceDownloadParser.kt", l = {}, m = "invokeSuspend")
public final class AddDownloadTaskJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;

    public final String fileName;

    public final UrlOpener urlOpener;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, so the body runs only on a
        // normal start.
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            // Reads the manager's lazy holder; the value itself is not used.
            Lazy taskManagerLazy = TaskManager.lazyInstance;
            TaskDownloader task = TaskManager.InstanceHolder.getInstance().createTask(this.url, this.fileName);
            // The duplicate check uses the key of the task that was just built, so the same URL
            // and file name should yield the same key and be caught here before addTask.
            if (TaskManager.InstanceHolder.getInstance().containsTag(task.taskKey)) {
                ToastUtilsKt.showContextToastResource(this.urlOpener.getContext(), R.string.task_already_exist);
            } else {
                TaskManager.InstanceHolder.getInstance().addTask(task);
                ToastUtilsKt.showContextToastResource(this.urlOpener.getContext(), R.string.task_created);
            }
        } catch (Exception e) {
            // Covers both createTask and addTask; the user sees the exception text instead of the
            // error reaching the coroutine scope.
            e.printStackTrace();
            ToastUtilsKt.showContextToast(this.urlOpener.getContext(), e.toString());
        }
        return Unit.INSTANCE;
    }

    public AddDownloadTaskJob(String url, String fileName, UrlOpener urlOpener, Continuation<? super AddDownloadTaskJob> continuation) {
        super(2, (Continuation) continuation);
        this.url = url;
        this.fileName = fileName;
        this.urlOpener = urlOpener;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh job that captures the same url, fileName and opener, bound to the given
        // continuation, so each launch runs on its own instance.
        return (Continuation<Unit>) (Continuation) new AddDownloadTaskJob(this.url, this.fileName, this.urlOpener, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Entry point used when the coroutine starts: it creates the bound copy and runs its body
        // at once with Unit as the result.
        return ((AddDownloadTaskJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
