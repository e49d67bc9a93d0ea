/*
 * A read-only row for the listening port. Because it needs no activity, a single shared INSTANCE
 * serves every list.
 */
package com.jason.downloader.ui.activity;

import app.settings.item.ContentItem;
import com.nmmedit.protect.NativeUtil;

import kotlin.Unit;

public final class InitViewAction5 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final InitViewAction5 INSTANCE;

    static {
        NativeUtil.classesInit0(64);
        // The instance is created after the native binding call in the same static block.
        INSTANCE = new InitViewAction5();
    }

    public InitViewAction5() {
        super(1);
    }

    /**
     * The listening port the session opens (TorrentUtils.createSessionSettings): a row to
     * read, with no action.
     */
    @Override
    public final Object invoke(Object value) {
        ContentItem item = (ContentItem) value;
        item.title = "监听端口";
        item.subtitle = "UPnP 映射的端口";
        // A literal, not read from storage, so it must be kept in step by hand with the port the
        // session opens. The row has no click or switch handler.
        item.endText = "6881";
        return Unit.INSTANCE;
    }
}
