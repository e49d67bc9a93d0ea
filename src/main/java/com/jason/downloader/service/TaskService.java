/*
 * A sticky foreground Android service that hosts the download work. onCreate posts an ongoing
 * notification and launches OnCreateWorker on the IO dispatcher, which starts the TaskServer and
 * restores the downloads. onDestroy undoes this: it clears the running flag, cancels that job,
 * stops the server and removes the notification. The notification builder and the notification
 * manager are each built lazily by an inner lambda, once per service instance.
 */
package com.jason.downloader.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.ServiceCompat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.pm.ServiceInfo;
import android.os.Build;

import com.mankson.reader.R;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.server2.TaskServer;

import com.nmmedit.protect.NativeUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.LazyKt;
import kotlinx.coroutines.Job;

import kotlin.Lazy;

public final class TaskService extends Service {

    static {
        NativeUtil.classesInit0(52);
    }

    /**
     * True from onCreate until onDestroy; static, so it can be read without a service instance.
     */
    public static boolean running;

    /**
     * The job of OnCreateWorker; null until onCreate launches it.
     */
    public Job job;

    /**
     * Holds a NotificationManagerCompat for this service, built on the first getValue.
     */
    public final Lazy titleProvider = LazyKt.lazy(new TitleLambda());

    /**
     * Holds the notification builder, built on the first getValue and reused after that.
     */
    public final Lazy textProvider = LazyKt.lazy(new TextLambda());

    public final TaskServer downloadScope = new TaskServer();

    /**
     * Used both as the channel id and as its visible name.
     */
    public final String channelName = "Downloader";

    public final String logTag = "TaskService";

    /**
     * Id passed to startForeground; posting again under the same id replaces the notification
     * instead of adding a second one.
     */
    public final int notificationId = 2333;


    @Override
    public final void onCreate() {
        super.onCreate();
        running = true;
        // From API 26 a notification must name an existing channel, so the channel is created
        // before startForeground; creating it again with the same id is allowed.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(this.channelName, this.channelName, NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        if (Build.VERSION.SDK_INT >= 29) {
            // API 29 and up take a foreground service type, here data sync; earlier versions use
            // the two-argument form.
            startForeground(this.notificationId, createNotification().build(),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        } else {
            startForeground(this.notificationId, createNotification().build());
        }
        // Starts the LAN server (OnCreateInnerWorker), restores the tasks and keeps the notification
        // up to date while they run (OnCreateWorker).
        this.job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), Dispatchers.getIO(), CoroutineStart.DEFAULT, new OnCreateWorker(this, null));
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null refuses binding.
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Asks the system to recreate the service after it is killed; a recreated service may get
        // a null intent, which this method ignores.
        return START_STICKY;
    }

    @Override
    public final void onDestroy() {
        running = false;
        // Null only if onCreate did not reach the launch.
        if (this.job != null) {
            // Cancelling stops OnCreateWorker and the server coroutine launched from its context.
            this.job.cancel(null);
        }
        this.downloadScope.stop();
        // STOP_FOREGROUND_REMOVE also takes the notification off the screen.
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE);
        super.onDestroy();
    }

    public final NotificationCompat.Builder createNotification() {
        // One builder for the service's life: the notification jobs change it and post it again.
        return (NotificationCompat.Builder) this.textProvider.getValue();
    }

    private final class TitleLambda extends Lambda implements Function0 {

        static {
            NativeUtil.classesInit0(66);
        }

        public TitleLambda() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // A notification manager bound to this service's context.
            return NotificationManagerCompat.from(TaskService.this);
        }
    }

    private final class TextLambda extends Lambda implements Function0 {

        static {
            NativeUtil.classesInit0(78);
        }

        public TextLambda() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Null when the package has no launcher activity; the notification then has no tap
            // action.
            Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
            // Starts with the no-tasks text. It is ongoing, silent and alerts only once, so later
            // updates make no sound and the user cannot swipe it away.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(TaskService.this, channelName)
                    .setSmallIcon(android.R.drawable.stat_sys_download)
                    .setContentTitle(getString(R.string.service_task_detail))
                    .setContentText(getString(R.string.no_download_tasks))
                    .setOngoing(true)
                    .setOnlyAlertOnce(true)
                    .setSilent(true);
            if (launch != null) {
                // FLAG_IMMUTABLE is required for PendingIntents from API 31; request code 0 is the
                // only one used here.
                builder.setContentIntent(PendingIntent.getActivity(TaskService.this, 0, launch, PendingIntent.FLAG_IMMUTABLE));
            }
            return builder;
        }
    }
}
