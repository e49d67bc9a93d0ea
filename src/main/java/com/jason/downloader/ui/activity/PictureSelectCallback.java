/*
 * Permission callback for the picture picker: a grant with its flag set builds the list through
 * initRecycler, and a refusal puts an error in the page's stateLayout with a PictureSelectSupplier
 * as its retry.
 */
package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;
import java.util.ArrayList;

import java.util.List;

public final class PictureSelectCallback implements com.hjq.permissions.OnPermissionCallback {
    public final PictureSelectActivity activity;

    static {
        NativeUtil.classesInit0(145);
    }

    public PictureSelectCallback(PictureSelectActivity pictureSelectActivity) {
        this.activity = pictureSelectActivity;
    }

    @Override
    public final void onGranted(List<String> permissions, boolean flag) {
        // A grant with the flag false changes nothing, so the list is only built when the flag is
        // true.
        if (flag) {
            activity.initRecycler();
        }
    }

    /** Refused: the page says so, and its retry asks again or opens the app's settings. */
    @Override
    public final void onDenied(List<String> items, boolean flag) {
        String text = flag ? "读取图片的权限被永久拒绝了，请手动开启" : "需要读取图片的权限才能选择图片";
        // The refused names are copied into a new ArrayList before they are kept by the retry.
        PictureSelectActivity.bindingOf(activity).stateLayout.showError(text, new PictureSelectSupplier(flag, new ArrayList<>(items), text, activity));
    }
}
