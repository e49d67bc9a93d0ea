package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class PersonalSupplier1 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PersonalActivity activity;

    static {
        NativeUtil.classesInit0(182);
    }

    /**
     * The 0 passed upward matches invoke below, which takes no arguments at all.
     */
    public PersonalSupplier1(PersonalActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final native Object invoke();
}
