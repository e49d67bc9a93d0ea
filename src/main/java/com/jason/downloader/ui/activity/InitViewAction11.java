package com.jason.downloader.ui.activity;

import app.settings.item.ContentItem;
import com.nmmedit.protect.NativeUtil;

import kotlin.Unit;

public final class InitViewAction11 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final InitViewAction11 INSTANCE;

    static {
        NativeUtil.classesInit0(49);
        // Created after the native binding call, so invoke is bound before INSTANCE is shared.
        INSTANCE = new InitViewAction11();
    }

    public InitViewAction11() {
        super(1);
    }

    /**
     * How many tasks the session downloads at once (TorrentUtils.createSessionSettings): a
     * row to read, with no action.
     */
    @Override
    public final Object invoke(Object value) {
        ContentItem item = (ContentItem) value;
        item.title = "同时下载任务数";
        item.endText = "20";
        return Unit.INSTANCE;
    }
}
