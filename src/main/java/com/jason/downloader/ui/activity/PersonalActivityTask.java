package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class PersonalActivityTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Kept for invoke, which takes no arguments. The 0 passed up matches that.
     */
    public final PersonalActivity activity;

    static {
        NativeUtil.classesInit0(119);
    }

    public PersonalActivityTask(PersonalActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final native Object invoke();
}
