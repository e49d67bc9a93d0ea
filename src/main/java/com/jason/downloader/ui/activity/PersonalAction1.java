package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class PersonalAction1 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PersonalActivity activity;

    static {
        NativeUtil.classesInit0(59);
    }

    /**
     * Holds the activity reference, keeping it reachable for as long as this object lives.
     */
    public PersonalAction1(PersonalActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final native Object invoke(Object object);
}
