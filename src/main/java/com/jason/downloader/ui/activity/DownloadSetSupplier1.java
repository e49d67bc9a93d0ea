package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class DownloadSetSupplier1 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final DownloadSetActivity activity;

    static {
        NativeUtil.classesInit0(85);
    }

    /**
     * invoke takes no arguments, matching the zero passed to the superclass constructor.
     */
    public DownloadSetSupplier1(DownloadSetActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final native Object invoke();
}
