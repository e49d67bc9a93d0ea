/*
 * Fills the download-directory row when DownloadSetActivity.initView passes it a new ContentItem.
 */
package com.jason.downloader.ui.activity;

import app.settings.item.ContentItem;
import com.nmmedit.protect.NativeUtil;

import kotlin.Unit;

public final class InitViewAction1 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DownloadSetActivity activity;

    static {
        NativeUtil.classesInit0(61);
    }

    public InitViewAction1(DownloadSetActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * The download directory row: shows the directory and opens the picker.
     */
    @Override
    public final Object invoke(Object value) {
        ContentItem item = (ContentItem) value;
        // setDownloadDirectory and InitViewSuspendAction find this row by this tag with findItem.
        // Changing the tag here means both silently skip the row.
        item.tag = "download-directory";
        item.title = "下载目录";
        // Shows the stored path, or the app's own download folder when none is stored or the
        // stored value is empty.
        item.subtitle = DownloadSetActivity.downloadDirectory(activity);
        item.cornerVisible = true;
        item.onClick = new DownloadSetSupplier1(activity);
        return Unit.INSTANCE;
    }
}
