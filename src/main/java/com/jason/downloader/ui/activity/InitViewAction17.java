/*
 * Builds the row for how long stopping a task waits for the trackers to answer. It shows the
 * stored number of seconds, and a tap goes to DownloadSetSupplier6.
 */
package com.jason.downloader.ui.activity;

import app.settings.item.ContentItem;
import com.tencent.mmkv.MMKV;
import com.nmmedit.protect.NativeUtil;

import kotlin.Unit;

public final class InitViewAction17 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DownloadSetActivity activity;

    static {
        NativeUtil.classesInit0(51);
    }

    public InitViewAction17(DownloadSetActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * The stop-tracker timeout row; its input is StopTrackerTimeoutSetter.
     */
    @Override
    public final Object invoke(Object value) {
        ContentItem item = (ContentItem) value;
        // Code that edits the value looks this row up again by this tag.
        item.tag = "stop-tracker-timeout";
        item.title = "Tracker 停止超时";
        item.subtitle = "停止任务时等待 Tracker 回应的时间";
        // A key that is not set gives 5, so the row reads "5 秒". The suffix is added here, and
        // anything that rewrites this text must add it too.
        item.endText = MMKV.mmkvWithID("downloader").decodeInt("stopTrackerTimeout", 5) + " 秒";
        item.cornerVisible = true;
        // The tap handler gets the activity so that it can reach this row.
        item.onClick = new DownloadSetSupplier6(activity);
        return Unit.INSTANCE;
    }
}
