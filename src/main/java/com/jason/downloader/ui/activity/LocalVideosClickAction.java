/*
 * A stateless one-argument callback shared through INSTANCE. Its invoke is a native method, bound
 * when the class is initialised.
 */
package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class LocalVideosClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final LocalVideosClickAction INSTANCE;

    static {
        NativeUtil.classesInit0(26);
        // The instance is created after the native binding call, so invoke is bound before first
        // use.
        INSTANCE = new LocalVideosClickAction();
    }

    public LocalVideosClickAction() {
        super(1);
    }

    @Override
    public final native Object invoke(Object value);
}
