package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class DownloadSetAction2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DownloadSetActivity activity;

    static {
        NativeUtil.classesInit0(103);
    }

    /**
     * The 1 passed upward matches the one-argument invoke declared below.
     */
    public DownloadSetAction2(DownloadSetActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final native Object invoke(Object object);
}
