package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;
import java.io.File;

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
    public final Object invoke(Object p1) {
        return "file://" + ((File) p1).getAbsolutePath();
    }
}
