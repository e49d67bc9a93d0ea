/*
 * Switch handler for osCacheEnabled: it writes the boolean into the "downloader" MMKV instance,
 * then calls DownloadSetActivity.setupObservers with the held activity.
 */
package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;
import com.tencent.mmkv.MMKV;

import kotlin.Unit;

public final class DownloadSetAction9 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DownloadSetActivity activity;

    static {
        NativeUtil.classesInit0(108);
    }

    public DownloadSetAction9(DownloadSetActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * Stores the osCacheEnabled switch and applies the settings to the running session.
     */
    @Override
    public final Object invoke(Object object) {
        // The argument must be a Boolean; anything else fails the cast before the store is
        // touched.
        MMKV.mmkvWithID("downloader").encode("osCacheEnabled", ((Boolean) object).booleanValue());
        DownloadSetActivity.setupObservers(activity);
        return Unit.INSTANCE;
    }
}
