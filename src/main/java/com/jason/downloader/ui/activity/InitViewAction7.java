/*
 * Builds the uTP switch row. The row reads the flag from the "downloader" MMKV store, and
 * DownloadSetAction4 handles each toggle.
 */
package com.jason.downloader.ui.activity;

import app.settings.item.ContentItem;
import com.tencent.mmkv.MMKV;
import com.nmmedit.protect.NativeUtil;

import kotlin.Unit;

public final class InitViewAction7 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DownloadSetActivity activity;

    static {
        NativeUtil.classesInit0(79);
    }

    public InitViewAction7(DownloadSetActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * The utpEnabled switch row; DownloadSetAction4 stores it.
     */
    @Override
    public final Object invoke(Object value) {
        ContentItem item = (ContentItem) value;
        item.title = "uTP 协议";
        item.subtitle = "节点连接使用 uTP (基于 UDP)";
        // Unlike most switches on this screen, a key that is not set reads as false, so uTP starts
        // off.
        item.checked = MMKV.mmkvWithID("downloader").decodeBool("utpEnabled", false);
        // The handler gets the activity, so after storing the value it can reach setupObservers.
        item.onCheckedChange = new DownloadSetAction4(activity);
        return Unit.INSTANCE;
    }
}
