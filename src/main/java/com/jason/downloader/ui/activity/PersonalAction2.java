package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class PersonalAction2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PersonalActivity activity;

    static {
        NativeUtil.classesInit0(9);
    }

    /**
     * The activity is fixed at construction; each activity needs its own instance.
     */
    public PersonalAction2(PersonalActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final native Object invoke(Object object);
}
