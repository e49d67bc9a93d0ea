/*
 * Starts the picture-read permission request for PictureSelectActivity, choosing the permission by
 * Android version and handing the outcome to PictureSelectCallback.
 */
package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;
import android.os.Build;
import com.hjq.permissions.XXPermissions;
import kotlin.Unit;

public final class PictureSelectActivitySupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PictureSelectActivity activity;

    static {
        NativeUtil.classesInit0(93);
    }

    public PictureSelectActivitySupplier(PictureSelectActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    /** Asks to read the pictures; PictureSelectCallback lists them or says why it can't. */
    public final Object invoke() {
        // From API 33 pictures are read under READ_MEDIA_IMAGES; older versions need
        // READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE";
        XXPermissions.with(activity).permission(permission).request(new PictureSelectCallback(activity));
        return Unit.INSTANCE;
    }
}
