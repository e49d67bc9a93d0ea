/*
 * Builds the switch row for piece extent affinity, which asks the same peer for adjacent pieces.
 * The row reads the flag from the "downloader" MMKV store, and DownloadSetAction6 handles each
 * toggle.
 */
package com.jason.downloader.ui.activity;

import app.settings.item.ContentItem;
import com.tencent.mmkv.MMKV;
import com.nmmedit.protect.NativeUtil;

import kotlin.Unit;

public final class InitViewAction9 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DownloadSetActivity activity;

    static {
        NativeUtil.classesInit0(73);
    }

    public InitViewAction9(DownloadSetActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * The pieceExtentAffinity switch row; DownloadSetAction6 stores it.
     */
    @Override
    public final Object invoke(Object value) {
        ContentItem item = (ContentItem) value;
        item.title = "分块连续下载";
        item.subtitle = "优先向同一节点请求相邻的分块";
        // A key that is not set reads as false, so this starts off.
        item.checked = MMKV.mmkvWithID("downloader").decodeBool("pieceExtentAffinity", false);
        // The handler gets the activity, so after storing the value it can reach setupObservers.
        item.onCheckedChange = new DownloadSetAction6(activity);
        return Unit.INSTANCE;
    }
}
