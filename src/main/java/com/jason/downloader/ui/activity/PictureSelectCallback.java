package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

import java.util.List;

public final class PictureSelectCallback implements com.hjq.permissions.OnPermissionCallback {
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
    public final native void onGranted(List<String> permissions, boolean flag);

    @Override
    public final native void onDenied(List<String> items, boolean flag);
}
