package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class PictureViewerMapFunction extends i6.j_2 implements h6.l_2 {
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
