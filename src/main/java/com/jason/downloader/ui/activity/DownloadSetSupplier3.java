package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class DownloadSetSupplier3 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final DownloadSetActivity activity;

    static {
        NativeUtil.classesInit0(105);
    }

    /**
     * Holds the activity by reference, keeping it reachable while this supplier lives.
     */
    public DownloadSetSupplier3(DownloadSetActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final native Object invoke();
}
