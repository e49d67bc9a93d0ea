/*
 * Builds the switch row for checking HTTPS tracker certificates. The row reads the flag from the
 * "downloader" MMKV store, and DownloadSetAction7 handles the toggle.
 */
package com.jason.downloader.ui.activity;

import app.settings.item.ContentItem;
import com.tencent.mmkv.MMKV;
import com.nmmedit.protect.NativeUtil;

import kotlin.Unit;

public final class InitViewAction10 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DownloadSetActivity activity;

    static {
        NativeUtil.classesInit0(48);
    }

    public InitViewAction10(DownloadSetActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * The validateHttpsTrackers switch row; DownloadSetAction7 stores it.
     */
    @Override
    public final Object invoke(Object value) {
        ContentItem item = (ContentItem) value;
        item.title = "验证 HTTPS Tracker 证书";
        // A key that is not set reads as true, so the check starts switched on.
        item.checked = MMKV.mmkvWithID("downloader").decodeBool("validateHttpsTrackers", true);
        // The handler gets the activity, so after storing the value it can reach setupObservers to
        // push the settings to the session.
        item.onCheckedChange = new DownloadSetAction7(activity);
        return Unit.INSTANCE;
    }
}
