package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class PersonalSupplier3 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PersonalActivity activity;

    static {
        NativeUtil.classesInit0(65);
    }

    /**
     * Holds only the activity; invoke takes no arguments, matching the 0 passed upward.
     */
    public PersonalSupplier3(PersonalActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final native Object invoke();
}
