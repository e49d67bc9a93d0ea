package com.jason.downloader.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import app.server2.TaskServer;

import com.nmmedit.protect.NativeUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.LazyKt;
import kotlinx.coroutines.Job;

import kotlin.Lazy;

/**
 * Android service whose lifecycle methods are all native. The Java fields below are the state
 * those methods share.
 */
public final class TaskService extends Service {

    static {
        // Runs once at class load, so it comes before any constructor or native method of this
        // class.
        NativeUtil.classesInit0(52);
    }

    /**
     * Static, so one flag covers every instance of this service in the process.
     */
    public static boolean running;

    public Job job;

    public final Lazy titleProvider = LazyKt.lazy(new TitleLambda());

    public final Lazy textProvider = LazyKt.lazy(new TextLambda());

    public final TaskServer downloadScope = new TaskServer();

    public final String channelName = "Downloader";

    public final String logTag = "TaskService";

    /**
     * A fixed id means posting again replaces the shown notification instead of adding a second
     * one.
     */
    public final int notificationId = 2333;


    @Override
    public final native void onCreate();

    @Override
    public final native IBinder onBind(Intent intent);

    @Override
    public final native int onStartCommand(Intent intent, int flags, int startId);

    @Override
    public final native void onDestroy();

    public final native NotificationCompat.Builder createNotification();

    private final class TitleLambda extends Lambda implements Function0 {

        static {
            NativeUtil.classesInit0(66);
        }

        public TitleLambda() {
            super(0);
        }

        @Override
        public final native Object invoke();
    }

    private final class TextLambda extends Lambda implements Function0 {

        static {
            NativeUtil.classesInit0(78);
        }

        public TextLambda() {
            super(0);
        }

        @Override
        public final native Object invoke();
    }
}
