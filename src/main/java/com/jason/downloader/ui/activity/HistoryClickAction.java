/*
 * A stateless one-argument callback shared through INSTANCE. Its invoke is a native method, bound
 * when the class is initialised.
 */
package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class HistoryClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final HistoryClickAction INSTANCE;

    static {
        NativeUtil.classesInit0(17);
        // INSTANCE is created after the native binding call, so invoke is bound before anyone can
        // use the instance.
        INSTANCE = new HistoryClickAction();
    }

    public HistoryClickAction() {
        super(1);
    }

    @Override
    public final native Object invoke(Object value);
}
