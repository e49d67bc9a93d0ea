package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

/**
 * The static block runs once per class load, before any constructor call.
 */
public final class DownloadSetSupplier5 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final DownloadSetActivity activity;

    static {
        NativeUtil.classesInit0(100);
    }

    public DownloadSetSupplier5(DownloadSetActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final native Object invoke();
}
