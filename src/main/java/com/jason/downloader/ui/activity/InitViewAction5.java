package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class InitViewAction5 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final InitViewAction5 INSTANCE;

    static {
        NativeUtil.classesInit0(64);
        // Created after the native binding call, so invoke is bound before INSTANCE is shared.
        INSTANCE = new InitViewAction5();
    }

    public InitViewAction5() {
        super(1);
    }

    @Override
    public final native Object invoke(Object value);
}
