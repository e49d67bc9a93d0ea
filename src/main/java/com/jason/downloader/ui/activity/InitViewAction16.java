package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class InitViewAction16 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DownloadSetActivity activity;

    static {
        NativeUtil.classesInit0(50);
    }

    public InitViewAction16(DownloadSetActivity activity) {
        // Arity 1 matches invoke's single argument. The final field holds this activity for the
        // callback's lifetime.
        super(1);
        this.activity = activity;
    }

    @Override
    public final native Object invoke(Object value);
}
