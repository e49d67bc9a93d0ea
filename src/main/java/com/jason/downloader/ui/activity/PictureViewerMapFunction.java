package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class PictureViewerMapFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Single shared instance created in the static initializer. The class holds no state.
     */
    public static final PictureViewerMapFunction INSTANCE;

    static {
        NativeUtil.classesInit0(20);
        INSTANCE = new PictureViewerMapFunction();
    }

    public PictureViewerMapFunction() {
        super(1);
    }

    @Override
    public final native Object invoke(Object p1);
}
