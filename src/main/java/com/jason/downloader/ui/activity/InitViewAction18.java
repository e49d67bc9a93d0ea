/*
 * Builds the row for the memory used to check files. It shows the stored size in MB, and a tap
 * goes to DownloadSetSupplier7.
 */
package com.jason.downloader.ui.activity;

import app.settings.item.ContentItem;
import com.tencent.mmkv.MMKV;
import com.nmmedit.protect.NativeUtil;

import kotlin.Unit;

public final class InitViewAction18 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DownloadSetActivity activity;

    static {
        NativeUtil.classesInit0(56);
    }

    public InitViewAction18(DownloadSetActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * The checking memory row; its input is CheckingMemSizeInput.
     */
    @Override
    public final Object invoke(Object value) {
        ContentItem item = (ContentItem) value;
        // The tag and the MMKV key are spelled differently. Code that edits the value must find
        // the row by "checking-men-size" and store under "checkingMEMSize".
        item.tag = "checking-men-size";
        item.title = "校验内存";
        item.subtitle = "校验文件时使用的内存";
        // A key that is not set gives 32, so the row reads "32 MB". The unit suffix is added here.
        item.endText = MMKV.mmkvWithID("downloader").decodeInt("checkingMEMSize", 32) + " MB";
        item.cornerVisible = true;
        // The tap handler gets the activity so that it can reach this row.
        item.onClick = new DownloadSetSupplier7(activity);
        return Unit.INSTANCE;
    }
}
