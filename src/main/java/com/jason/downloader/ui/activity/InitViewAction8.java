package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class InitViewAction8 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DownloadSetActivity activity;

    static {
        NativeUtil.classesInit0(80);
    }

    public InitViewAction8(DownloadSetActivity activity) {
        // Arity 1 matches invoke's single argument. The final field holds this activity for the
        // callback's lifetime.
        super(1);
        this.activity = activity;
    }

    @Override
    public final native Object invoke(Object value);
}
