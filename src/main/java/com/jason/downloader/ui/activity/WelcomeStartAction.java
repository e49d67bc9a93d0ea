package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

import kotlin.Unit;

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

    /**
     * The splash ad's end: true when the ad was closed, false when there was none. Either way the
     * splash goes on.
     */
    @Override
    public final Object invoke(Object p1) {
        activity.navigateNext();
        return Unit.INSTANCE;
    }
}
