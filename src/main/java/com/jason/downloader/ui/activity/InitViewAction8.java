/*
 * Builds the UPnP port mapping switch row. The row reads the flag from the "downloader" MMKV
 * store, and DownloadSetAction5 handles each toggle.
 */
package com.jason.downloader.ui.activity;

import app.settings.item.ContentItem;
import com.tencent.mmkv.MMKV;
import com.nmmedit.protect.NativeUtil;

import kotlin.Unit;

public final class InitViewAction8 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DownloadSetActivity activity;

    static {
        NativeUtil.classesInit0(80);
    }

    public InitViewAction8(DownloadSetActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * The upnpEnabled switch row; DownloadSetAction5 stores it.
     */
    @Override
    public final Object invoke(Object value) {
        ContentItem item = (ContentItem) value;
        item.title = "UPnP 端口映射";
        item.subtitle = "请求路由器映射监听端口";
        // A key that is not set reads as true, so the router is asked to map the listening port
        // shown by InitViewAction5.
        item.checked = MMKV.mmkvWithID("downloader").decodeBool("upnpEnabled", true);
        // The handler gets the activity, so after storing the value it can reach setupObservers.
        item.onCheckedChange = new DownloadSetAction5(activity);
        return Unit.INSTANCE;
    }
}
