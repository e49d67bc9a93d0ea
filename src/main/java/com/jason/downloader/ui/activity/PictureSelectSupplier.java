/*
 * Retry action for a refused picture permission. With the flag set, it shows the message as a
 * toast and starts PermissionUtils' settings intent for the refused items with request code 1025.
 * Without the flag, it runs a new PictureSelectActivitySupplier for the activity.
 */
package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;
import app.torrent.ToastUtilsKt;
import com.hjq.permissions.PermissionUtils;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelectSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    /**
     * This is the flag from onDenied, and it picks the branch taken in invoke.
     */
    public final boolean flag;

    public final List<String> items;

    public final String text;

    public final PictureSelectActivity activity;

    static {
        NativeUtil.classesInit0(159);
    }

    public PictureSelectSupplier(boolean flag, ArrayList items, String text, PictureSelectActivity pictureSelectActivity) {
        super(0);
        this.flag = flag;
        this.items = items;
        this.text = text;
        this.activity = pictureSelectActivity;
    }

    @Override
    public final Object invoke() {
        if (flag) {
            ToastUtilsKt.showToast(activity, text);
            activity.startActivityForResult(PermissionUtils.getSmartPermissionIntent(activity, items), 1025);
        } else {
            new PictureSelectActivitySupplier(activity).invoke();
        }
        return Unit.INSTANCE;
    }
}
