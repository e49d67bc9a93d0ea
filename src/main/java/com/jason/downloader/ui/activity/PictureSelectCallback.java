package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

import java.util.ArrayList;

public final class PictureSelectCallback implements c3.PictureSelectListener {
    public final PictureSelectActivity activity;

    static {
        NativeUtil.classesInit0(145);
    }

    /**
     * Holds only the activity; the class has no field for any list handed to its listener methods.
     */
    public PictureSelectCallback(PictureSelectActivity pictureSelectActivity) {
        this.activity = pictureSelectActivity;
    }

    @Override
    public final native void a(boolean flag);

    @Override
    public final native void b(ArrayList items, boolean flag);
}
