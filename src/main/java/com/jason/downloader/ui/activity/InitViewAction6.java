/*
 * Builds the switch row for local peer discovery. The row reads the flag from the "downloader"
 * MMKV store, and DownloadSetAction3 handles each toggle.
 */
package com.jason.downloader.ui.activity;

import app.settings.item.ContentItem;
import com.tencent.mmkv.MMKV;
import com.nmmedit.protect.NativeUtil;

import kotlin.Unit;

public final class InitViewAction6 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DownloadSetActivity activity;

    static {
        NativeUtil.classesInit0(67);
    }

    public InitViewAction6(DownloadSetActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * The lsdEnabled switch row; DownloadSetAction3 stores it.
     */
    @Override
    public final Object invoke(Object value) {
        ContentItem item = (ContentItem) value;
        item.title = "本地节点发现 (LSD)";
        item.subtitle = "在局域网内查找节点";
        // A key that is not set reads as true, so LAN discovery starts enabled.
        item.checked = MMKV.mmkvWithID("downloader").decodeBool("lsdEnabled", true);
        // The handler gets the activity, so after storing the value it can reach setupObservers.
        item.onCheckedChange = new DownloadSetAction3(activity);
        return Unit.INSTANCE;
    }
}
