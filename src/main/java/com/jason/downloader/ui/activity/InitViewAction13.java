/*
 * Builds the switch row for using the system cache when writing files. The row reads the flag from
 * the "downloader" MMKV store, and DownloadSetAction9 handles each toggle.
 */
package com.jason.downloader.ui.activity;

import app.settings.item.ContentItem;
import com.tencent.mmkv.MMKV;
import com.nmmedit.protect.NativeUtil;

import kotlin.Unit;

public final class InitViewAction13 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DownloadSetActivity activity;

    static {
        NativeUtil.classesInit0(47);
    }

    public InitViewAction13(DownloadSetActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * The osCacheEnabled switch row; DownloadSetAction9 stores it.
     */
    @Override
    public final Object invoke(Object value) {
        ContentItem item = (ContentItem) value;
        item.title = "系统磁盘缓存";
        item.subtitle = "写入文件时使用系统缓存";
        // A key that is not set reads as true, so the system cache starts enabled.
        item.checked = MMKV.mmkvWithID("downloader").decodeBool("osCacheEnabled", true);
        // The handler gets the activity, so after storing the value it can reach setupObservers to
        // push the settings to the session.
        item.onCheckedChange = new DownloadSetAction9(activity);
        return Unit.INSTANCE;
    }
}
