package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class DownloadSetAction5 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DownloadSetActivity activity;

    static {
        NativeUtil.classesInit0(120);
    }

    /**
     * Holds its activity by reference, keeping it reachable while this action is held.
     */
    public DownloadSetAction5(DownloadSetActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final native Object invoke(Object object);
}
