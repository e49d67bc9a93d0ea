/*
 * Refreshes the download notification with totals taken from the task listener. The coroutine body
 * applies the given big-text style, a sub text of counted tasks over the task map's size, and a
 * content text with the upload and download rates, then posts the notification. The IntRef and
 * LongRef holders and the map are shared by reference, so the values they hold when the body runs
 * are the ones shown. create makes a fresh copy bound to a new continuation and invoke runs it at
 * once; the body never suspends. Style, sub text and text are set through separate
 * createNotification() calls and posted through another one's build(), so they appear only if
 * those calls share one builder.
 */
package app.server2;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.ui.util.FormatUtils;
import kotlin.ResultKt;

import com.jason.downloader.service.TaskService;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.LongRef;

import java.util.HashMap;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import torrent.TorrentStatus;

@DebugMetadata(c = "com.jason.downloader.service.TaskService$startTaskListener$2$1$2", f = "TaskService.kt", l = {}, m = "invokeSuspend")
public final class SpeedNotificationJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NotificationCompat.BigTextStyle style;
    public final IntRef taskCount;
    public final HashMap<String, TorrentStatus> tasks;
    public final LongRef upSpeed;
    public final LongRef downSpeed;
    public final TaskService service;

    public SpeedNotificationJob(TaskService taskService, NotificationCompat.BigTextStyle style, IntRef taskCount, HashMap<String, TorrentStatus> hashMap, LongRef upSpeed, LongRef downSpeed2, Continuation<? super SpeedNotificationJob> continuation) {
        super(2, (Continuation) continuation);
        this.service = taskService;
        this.style = style;
        this.taskCount = taskCount;
        this.tasks = hashMap;
        this.upSpeed = upSpeed;
        this.downSpeed = downSpeed2;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SpeedNotificationJob(this.service, this.style, this.taskCount, this.tasks, this.upSpeed, this.downSpeed, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SpeedNotificationJob) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        boolean running = TaskService.running;
        this.service.createNotification().setStyle(this.style);
        // For example, a taskCount of 2 with 5 entries in tasks gives "2 / 5".
        this.service.createNotification().setSubText(this.taskCount.element + " / " + this.tasks.size());
        // Each byte rate is formatted by FormatUtils.formatFileSize and followed by "/s", with ↑
        // for upload and ↓ for download.
        this.service.createNotification().setContentText(new StringBuilder("↑ ").append(FormatUtils.formatFileSize(this.upSpeed.element)).append("/s ↓ ").append(FormatUtils.formatFileSize(this.downSpeed.element)).append("/s").toString());
        ((NotificationManagerCompat) this.service.titleProvider.getValue()).notify(this.service.notificationId, this.service.createNotification().build());
        return Unit.INSTANCE;
    }
}
