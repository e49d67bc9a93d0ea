/*
 * Click action that opens TrackerSubscribeActivity from the download settings activity through
 * ActivityLauncher, with null as the third argument, and returns Unit.
 */
package com.jason.downloader.ui.activity;

import app.ui.util.ActivityLauncher;
import com.nmmedit.protect.NativeUtil;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

public final class DownloadSetSupplier2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final DownloadSetActivity activity;

    static {
        NativeUtil.classesInit0(82);
    }

    public DownloadSetSupplier2(DownloadSetActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * Opens the tracker subscriptions.
     */
    @Override
    public final Object invoke() {
        // The target is passed as a KClass, which Reflection.getOrCreateKotlinClass builds from
        // the Java class.
        ActivityLauncher.startActivity(activity, Reflection.getOrCreateKotlinClass(TrackerSubscribeActivity.class), null);
        return Unit.INSTANCE;
    }
}
