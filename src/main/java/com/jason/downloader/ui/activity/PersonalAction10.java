package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class PersonalAction10 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PersonalActivity activity;

    static {
        NativeUtil.classesInit0(134);
    }

    /**
     * The activity field is final; one action instance serves exactly one activity.
     */
    public PersonalAction10(PersonalActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final native Object invoke(Object object);
}
