package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class InitViewAction11 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final InitViewAction11 INSTANCE;

    static {
        NativeUtil.classesInit0(49);
        // Created after the native binding call, so invoke is bound before INSTANCE is shared.
        INSTANCE = new InitViewAction11();
    }

    public InitViewAction11() {
        super(1);
    }

    @Override
    public final native Object invoke(Object value);
}
