package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;
import com.tencent.mmkv.MMKV;

import kotlin.Unit;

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

    /**
     * Stores the Xunlei switch. It is read when a task is created, so the session is left as
     * it is.
     */
    @Override
    public final Object invoke(Object object) {
        MMKV.mmkvWithID("downloader").encode("xlEnabled", ((Boolean) object).booleanValue());
        return Unit.INSTANCE;
    }
}
