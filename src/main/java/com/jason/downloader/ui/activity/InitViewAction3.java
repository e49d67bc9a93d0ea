/*
 * Builds the switch row for the accelerated engine used for http and ftp links. The row reads the
 * flag from the "downloader" MMKV store, and DownloadSetAction1 handles each toggle.
 */
package com.jason.downloader.ui.activity;

import app.settings.item.ContentItem;
import com.tencent.mmkv.MMKV;
import com.nmmedit.protect.NativeUtil;

import kotlin.Unit;

public final class InitViewAction3 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DownloadSetActivity activity;

    static {
        NativeUtil.classesInit0(70);
    }

    public InitViewAction3(DownloadSetActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * The xlEnabled switch row; DownloadSetAction1 stores it.
     */
    @Override
    public final Object invoke(Object value) {
        ContentItem item = (ContentItem) value;
        item.title = "迅雷加速引擎";
        item.subtitle = "使用迅雷引擎下载 http、ftp 链接，新建任务时生效";
        // A key that is not set reads as true. The subtitle says the choice applies to tasks
        // created afterwards.
        item.checked = MMKV.mmkvWithID("downloader").decodeBool("xlEnabled", true);
        // The handler gets the activity, so after storing the value it can reach setupObservers.
        item.onCheckedChange = new DownloadSetAction1(activity);
        return Unit.INSTANCE;
    }
}
