/*
 * One-argument lambda whose invoke is a native method; INSTANCE holds the object the static block
 * creates for sharing.
 */
package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class StatelessAction4 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final StatelessAction4 INSTANCE;

    static {
        NativeUtil.classesInit0(97);
        // Created after the classesInit0 call in the same static block.
        INSTANCE = new StatelessAction4();
    }

    public StatelessAction4() {
        super(1);
    }

    @Override
    public final native Object invoke(Object object);
}
