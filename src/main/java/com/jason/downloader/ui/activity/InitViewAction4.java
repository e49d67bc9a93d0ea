/*
 * Builds the DHT switch row. The row reads the flag from the "downloader" MMKV store, and
 * DownloadSetAction2 handles each toggle.
 */
package com.jason.downloader.ui.activity;

import app.settings.item.ContentItem;
import com.tencent.mmkv.MMKV;
import com.nmmedit.protect.NativeUtil;

import kotlin.Unit;

public final class InitViewAction4 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DownloadSetActivity activity;

    static {
        NativeUtil.classesInit0(72);
    }

    public InitViewAction4(DownloadSetActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * The dhtEnabled switch row; DownloadSetAction2 stores it.
     */
    @Override
    public final Object invoke(Object value) {
        ContentItem item = (ContentItem) value;
        item.title = "DHT 网络";
        item.subtitle = "通过 DHT 网络查找节点，磁力链接需要它";
        // A key that is not set reads as true. The subtitle warns that magnet links need DHT, so
        // switching it off affects them.
        item.checked = MMKV.mmkvWithID("downloader").decodeBool("dhtEnabled", true);
        // The handler gets the activity, so after storing the value it can reach setupObservers to
        // apply it to the session.
        item.onCheckedChange = new DownloadSetAction2(activity);
        return Unit.INSTANCE;
    }
}
