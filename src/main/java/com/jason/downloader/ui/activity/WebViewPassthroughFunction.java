package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class WebViewPassthroughFunction extends i6.j_2 implements h6.l_2 {
    /**
     * One shared instance built in the static initializer. The class has no fields to share.
     */
    public static final WebViewPassthroughFunction INSTANCE;

    static {
        NativeUtil.classesInit0(14);
        INSTANCE = new WebViewPassthroughFunction();
    }

    public WebViewPassthroughFunction() {
        super(1);
    }

    @Override
    public final native Object invoke(Object p1);
}
