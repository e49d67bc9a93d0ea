package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class WelcomeStartAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Fixed at construction. invoke takes one argument, matching the 1 passed up.
     */
    public final WelcomeActivity activity;

    static {
        NativeUtil.classesInit0(122);
    }

    public WelcomeStartAction(WelcomeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final native Object invoke(Object p1);
}
