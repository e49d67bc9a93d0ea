/*
 * An identity function kept as one shared INSTANCE: invoke returns its argument unchanged, null
 * included.
 */
package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class WebViewPassthroughFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Built once in the static initializer, after the classesInit0 call.
     */
    public static final WebViewPassthroughFunction INSTANCE;

    static {
        NativeUtil.classesInit0(14);
        INSTANCE = new WebViewPassthroughFunction();
    }

    public WebViewPassthroughFunction() {
        super(1);
    }

    // Hands back what it is given.
    @Override
    public final Object invoke(Object p1) {
        return p1;
    }
}
