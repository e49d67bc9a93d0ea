/*
 * Switch handler for utpEnabled: it writes the boolean into the "downloader" MMKV instance, then
 * calls DownloadSetActivity.setupObservers with the held activity.
 */
package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;
import com.tencent.mmkv.MMKV;

import kotlin.Unit;

public final class DownloadSetAction4 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DownloadSetActivity activity;

    static {
        NativeUtil.classesInit0(95);
    }

    public DownloadSetAction4(DownloadSetActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * Stores the utpEnabled switch and applies the settings to the running session.
     */
    @Override
    public final Object invoke(Object object) {
        MMKV.mmkvWithID("downloader").encode("utpEnabled", ((Boolean) object).booleanValue());
        // The write comes first, so anything setupObservers reads from the store already sees the
        // switch's new state.
        DownloadSetActivity.setupObservers(activity);
        return Unit.INSTANCE;
    }
}
