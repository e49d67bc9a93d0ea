package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class DownloadSetAction4 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DownloadSetActivity activity;

    static {
        NativeUtil.classesInit0(95);
    }

    /**
     * Single-argument invoke below matches the 1 handed to the superclass constructor.
     */
    public DownloadSetAction4(DownloadSetActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final native Object invoke(Object object);
}
