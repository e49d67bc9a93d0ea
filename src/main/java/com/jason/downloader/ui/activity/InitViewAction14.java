/*
 * Builds the global connection limit row. It shows the stored number as plain end text, and a tap
 * goes to DownloadSetSupplier3.
 */
package com.jason.downloader.ui.activity;

import app.settings.item.ContentItem;
import com.tencent.mmkv.MMKV;
import com.nmmedit.protect.NativeUtil;

import kotlin.Unit;

public final class InitViewAction14 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DownloadSetActivity activity;

    static {
        NativeUtil.classesInit0(53);
    }

    public InitViewAction14(DownloadSetActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * The global connection limit row; its input is GlobalMaxConnectionSetter.
     */
    @Override
    public final Object invoke(Object value) {
        ContentItem item = (ContentItem) value;
        // Code that edits the value finds this row again by this tag, so the tag must match theirs
        // exactly.
        item.tag = "global-max-connection";
        item.title = "全局最大连接数";
        // A key that is not set shows 2000. The number is shown bare, with no unit, so a stored
        // 500 reads as "500".
        item.endText = String.valueOf(MMKV.mmkvWithID("downloader").decodeInt("globalMaxConnection", 2000));
        item.cornerVisible = true;
        // The tap handler gets the activity so that it can update this row through the binding.
        item.onClick = new DownloadSetSupplier3(activity);
        return Unit.INSTANCE;
    }
}
