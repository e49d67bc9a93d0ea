/*
 * Builds the tracker subscriptions row. The row only opens the subscriptions screen; its count is
 * filled in elsewhere.
 */
package com.jason.downloader.ui.activity;

import app.settings.item.ContentItem;
import com.nmmedit.protect.NativeUtil;

import kotlin.Unit;

public final class InitViewAction2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DownloadSetActivity activity;

    static {
        NativeUtil.classesInit0(62);
    }

    public InitViewAction2(DownloadSetActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * The tracker subscriptions row: opens TrackerSubscribeActivity.
     */
    @Override
    public final Object invoke(Object value) {
        ContentItem item = (ContentItem) value;
        // InitViewSuspendAction finds this row by this tag and writes the subscription count into
        // its end text.
        item.tag = "tracker-subscribe";
        item.title = "Tracker 订阅";
        item.subtitle = "订阅的 Tracker 会添加到下载任务中";
        // No end text is set here. Until the first start of the screen runs InitViewSuspendAction,
        // the row shows no count.
        item.cornerVisible = true;
        item.onClick = new DownloadSetSupplier2(activity);
        return Unit.INSTANCE;
    }
}
