/*
 * Builds the switch row for sending piece suggestions to peers. The row reads the flag from the
 * "downloader" MMKV store, and DownloadSetAction8 handles each toggle.
 */
package com.jason.downloader.ui.activity;

import app.settings.item.ContentItem;
import com.tencent.mmkv.MMKV;
import com.nmmedit.protect.NativeUtil;

import kotlin.Unit;

public final class InitViewAction12 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DownloadSetActivity activity;

    static {
        NativeUtil.classesInit0(45);
    }

    public InitViewAction12(DownloadSetActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * The sendSuggestEnabled switch row; DownloadSetAction8 stores it.
     */
    @Override
    public final Object invoke(Object value) {
        ContentItem item = (ContentItem) value;
        item.title = "发送分块建议";
        item.subtitle = "向节点推荐已在缓存中的分块";
        // A key that is not set reads as true, so the row starts checked.
        item.checked = MMKV.mmkvWithID("downloader").decodeBool("sendSuggestEnabled", true);
        // The handler gets the activity, so after storing the value it can reach setupObservers to
        // push the settings to the session.
        item.onCheckedChange = new DownloadSetAction8(activity);
        return Unit.INSTANCE;
    }
}
