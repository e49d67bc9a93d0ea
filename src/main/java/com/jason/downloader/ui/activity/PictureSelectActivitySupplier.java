package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class PictureSelectActivitySupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Captured at construction because invoke takes no arguments. The 0 passed up matches that.
     */
    public final PictureSelectActivity activity;

    static {
        NativeUtil.classesInit0(93);
    }

    public PictureSelectActivitySupplier(PictureSelectActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final native Object invoke();
}
