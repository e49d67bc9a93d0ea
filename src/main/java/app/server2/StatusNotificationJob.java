/*
 * Fills the download notification for the state with no tasks. The coroutine body builds a
 * big-text style that shows the DHT node count, the local IPv4 address, upload and download rates
 * fixed at zero, storage used and total for the filesystem holding the download directory, and a
 * task status line of three zeros. It then sets the sub text to "0 / 0" and the content text to
 * the no-tasks string, and posts the notification under the service's notification id. create
 * makes a fresh copy bound to a new continuation and invoke runs it at once; the body never
 * suspends. Style and texts are set through separate createNotification() calls, so they reach the
 * posted notification only if those calls share one builder.
 */
package app.server2;

import android.os.StatFs;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.torrent.TorrentUtils;
import app.torrent2.TaskManager;
import app.ui.util.FormatUtils;
import kotlin.ResultKt;

import com.jason.downloader.service.TaskService;
import com.mankson.reader.R;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.jason.downloader.service.TaskService$startTaskListener$2$1$1", f = "TaskService.kt", l = {}, m = "invokeSuspend")
public final class StatusNotificationJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TaskService service;

    public StatusNotificationJob(TaskService taskService, Continuation<? super StatusNotificationJob> continuation) {
        super(2, (Continuation) continuation);
        this.service = taskService;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StatusNotificationJob(this.service, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StatusNotificationJob) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Lazy lazyInstance = TaskManager.lazyInstance;
        // The StatFs queries below measure the filesystem that contains this directory.
        String absolutePath = TaskManager.instance.getDownloadDirectory().getAbsolutePath();
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        TaskService taskService = this.service;
        style.setBigContentTitle(taskService.getString(R.string.service_task_detail));
        style.setSummaryText(taskService.getString(R.string.no_download_tasks));
        // The node count is 0 when TaskManager has no session yet, so building the text never
        // dereferences a null session.
        StringBuilder stringBuilder = new StringBuilder()
                .append(new StringBuilder("节点数量：").append(TaskManager.instance.session == null ? 0L : TaskManager.instance.session.dhtNodes()).toString())
                .append('\n')
                .append(taskService.getString(R.string.service_local_ipv4_template, TorrentUtils.getLocalIpAddress()))
                .append('\n');
        Object[] rateArgs = new Object[2];
        // Both rate arguments are fixed at zero in this view.
        long speed = 0;
        rateArgs[0] = FormatUtils.formatFileSize(speed);
        rateArgs[1] = FormatUtils.formatFileSize(speed);
        StringBuilder stringBuilder2 = stringBuilder.append(taskService.getString(R.string.service_rate_info_template, rateArgs)).append('\n');
        Object[] storageArgs = new Object[2];
        StatFs statFs = new StatFs(absolutePath);
        long blockSize = statFs.getBlockSizeLong();
        // Used space is total bytes minus available bytes. For example, 1000 blocks of 4096 bytes
        // with 250 available gives 4,096,000 − 1,024,000 = 3,072,000 bytes used.
        long totalBytes = statFs.getBlockCountLong() * blockSize;
        long blockSize2 = statFs.getBlockSizeLong();
        storageArgs[0] = FormatUtils.formatFileSize(totalBytes - statFs.getAvailableBlocksLong() * blockSize2);
        // A second StatFs on the same path supplies the total, block count times block size, shown
        // after the used figure.
        StatFs statFs2 = new StatFs(absolutePath);
        long blockSize3 = statFs2.getBlockSizeLong();
        storageArgs[1] = FormatUtils.formatFileSize(statFs2.getBlockCountLong() * blockSize3);
        style.bigText(stringBuilder2.append(taskService.getString(R.string.service_storage_info_template, storageArgs))
                .append('\n')
                .append(taskService.getString(R.string.service_task_status_template, Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0)))
                .append('\n'));
        this.service.createNotification().setStyle(style);
        // The sub text is the fixed "0 / 0", matching the zero task counts in the big text.
        this.service.createNotification().setSubText("0 / 0");
        this.service.createNotification().setContentText(this.service.getString(R.string.no_download_tasks));
        ((NotificationManagerCompat) this.service.titleProvider.getValue()).notify(this.service.notificationId, this.service.createNotification().build());
        return Unit.INSTANCE;
    }
}
