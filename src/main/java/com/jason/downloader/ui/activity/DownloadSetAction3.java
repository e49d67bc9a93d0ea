package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class DownloadSetAction3 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DownloadSetActivity activity;

    static {
        NativeUtil.classesInit0(99);
    }

    /**
     * Each instance is bound to one activity; the field cannot be reassigned later.
     */
    public DownloadSetAction3(DownloadSetActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final native Object invoke(Object object);
}
