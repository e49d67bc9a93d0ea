package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class DownloadSetAction1 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DownloadSetActivity activity;

    static {
        NativeUtil.classesInit0(81);
    }

    /**
     * Passes 1 to the superclass, matching the single parameter of invoke below.
     */
    public DownloadSetAction1(DownloadSetActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final native Object invoke(Object object);
}
