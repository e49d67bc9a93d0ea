package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

/**
 * All state is the final activity field, set once in the constructor.
 */
public final class DownloadSetSupplier4 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final DownloadSetActivity activity;

    static {
        NativeUtil.classesInit0(107);
    }

    public DownloadSetSupplier4(DownloadSetActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final native Object invoke();
}
